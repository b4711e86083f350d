// Stand-in for Google Mobile Ads' RewardedAd (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

/**
 * Load and show behaviour: see {@link StandIn}. The reward is granted during show(), after the
 * impression and before the dismissal, unless StandIn.setRewardEarnedOnShow(false).
 */
public class RewardedAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private final RewardItem rewardItem;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private RewardedAd(String adUnitId, ResponseInfo responseInfo, RewardItem rewardItem) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
        this.rewardItem = rewardItem;
    }

    /**
     * Context and adRequest are ignored in this stub, unlike the SDK, which sends the request; the
     * reward type and amount come from StandIn's settings at the time load is called, not from the
     * ad response.
     */
    public static void load(Context context, final String adUnitId, AdRequest adRequest,
            final RewardedAdLoadCallback loadCallback) {
        final String type = StandIn.getRewardType();
        final int amount = StandIn.getRewardAmount();
        StandIn.load(adUnitId, new StandIn.LoadOutcome() {
            @Override
            public void loaded(ResponseInfo responseInfo) {
                RewardItem item = new RewardItem() {
                    @Override
                    public String getType() {
                        return type;
                    }

                    @Override
                    public int getAmount() {
                        return amount;
                    }
                };
                loadCallback.onAdLoaded(new RewardedAd(adUnitId, responseInfo, item));
            }

            @Override
            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * The activity argument is ignored in this stub, whereas the SDK presents the ad full screen
     * in it.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        boolean wasShown = shown;
        shown = true;
        StandIn.showFullScreen(wasShown, fullScreenContentCallback, onPaidEventListener, new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(rewardItem);
                }
            }
        });
    }
}
