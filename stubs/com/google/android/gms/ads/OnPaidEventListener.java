// Stand-in for Google Mobile Ads' OnPaidEventListener (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
