// Stand-in for Google Mobile Ads' AdListener (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

/** All methods do nothing; callers override the ones they need. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
