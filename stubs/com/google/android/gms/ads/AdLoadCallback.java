// Stand-in for Google Mobile Ads' AdLoadCallback (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
