// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
