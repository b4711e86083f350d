// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
