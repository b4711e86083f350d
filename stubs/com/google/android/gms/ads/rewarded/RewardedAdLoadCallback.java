// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
