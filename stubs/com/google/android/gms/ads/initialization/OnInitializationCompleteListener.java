// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
