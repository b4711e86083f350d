// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

/** All methods do nothing; callers override the ones they need. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
