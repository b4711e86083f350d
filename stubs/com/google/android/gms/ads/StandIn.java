// Stand-in control panel for the Google Mobile Ads stand-ins (not part of the real SDK): the switches a test sets, and the shared load/show behaviour.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Behaviour of the ad stand-ins:
 * <ul>
 * <li>Loads (InterstitialAd/AppOpenAd/RewardedAd.load, AdView.loadAd, AdLoader.loadAd) answer
 * asynchronously: the load callback is posted to the main looper, as the real SDK does. Under
 * Robolectric, idle the main looper to deliver it. A load succeeds unless
 * {@link #setLoadsSucceed(boolean)} was given false (then ERROR_CODE_NO_FILL); an empty ad unit
 * id always fails with ERROR_CODE_INVALID_REQUEST.</li>
 * <li>A full-screen ad's show() runs synchronously: onAdShowedFullScreenContent, onAdImpression,
 * the paid event, the reward (rewarded ads, see {@link #setRewardEarnedOnShow(boolean)}), then
 * onAdDismissedFullScreenContent at once. With {@link #setDismissImmediately(boolean)} false the
 * ad stays "on screen" until the test calls {@link #dismissShowingAd()}. An ad shown a second
 * time gets onAdFailedToShowFullScreenContent instead.</li>
 * <li>A banner (AdView) reports onAdLoaded, then onAdImpression and the paid event.</li>
 * <li>A native ad reports its impression and paid event when a NativeAdView registers it
 * (NativeAdView.setNativeAd).</li>
 * </ul>
 */
public final class StandIn {
    private StandIn() {
    }

    public static final String DOMAIN = "com.google.android.gms.ads";
    /** Adapter class name reported in ResponseInfo of stand-in ads. */
    public static final String ADAPTER_CLASS_NAME = "com.google.ads.mediation.admob.AdMobAdapter";
    public static final String AD_SOURCE_NAME = "AdMob Network";

    private static boolean loadsSucceed = true;
    private static boolean dismissImmediately = true;
    private static boolean rewardEarnedOnShow = true;
    private static String rewardType = "reward";
    private static int rewardAmount = 1;
    private static AdValue paidEventValue = new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L);

    private static String nativeHeadline = "Test ad";
    private static String nativeBody;
    private static String nativeCallToAction;
    private static String nativeAdvertiser;
    private static String nativeStore;
    private static String nativePrice;
    private static Double nativeStarRating;

    private static final List<String> requestedAdUnitIds = new ArrayList<>();
    private static int responseCounter;
    private static FullScreenContentCallback showingCallback;

    // ---- switches for tests ----

    /** Whether loads succeed (default true). False makes every load fail with no fill. */
    public static synchronized void setLoadsSucceed(boolean succeed) {
        loadsSucceed = succeed;
    }

    public static synchronized boolean getLoadsSucceed() {
        return loadsSucceed;
    }

    /** Whether show() dismisses at once (default true). False: call dismissShowingAd(). */
    public static synchronized void setDismissImmediately(boolean immediately) {
        dismissImmediately = immediately;
    }

    /** Whether a rewarded ad grants its reward during show() (default true). */
    public static synchronized void setRewardEarnedOnShow(boolean earned) {
        rewardEarnedOnShow = earned;
    }

    /** Reward item given by rewarded ads loaded after this call (default "reward", 1). */
    public static synchronized void setReward(String type, int amount) {
        rewardType = type;
        rewardAmount = amount;
    }

    /** Value sent to OnPaidEventListener at each impression (default 0 micros USD, UNKNOWN). */
    public static synchronized void setPaidEventValue(AdValue value) {
        paidEventValue = value;
    }

    /** Assets of native ads loaded after this call. Null means the ad lacks that asset. */
    public static synchronized void setNativeAdAssets(String headline, String body, String callToAction,
            String advertiser, String store, String price, Double starRating) {
        nativeHeadline = headline;
        nativeBody = body;
        nativeCallToAction = callToAction;
        nativeAdvertiser = advertiser;
        nativeStore = store;
        nativePrice = price;
        nativeStarRating = starRating;
    }

    /** Ad unit ids of every load request made so far, in order. */
    public static synchronized List<String> getRequestedAdUnitIds() {
        return Collections.unmodifiableList(new ArrayList<>(requestedAdUnitIds));
    }

    /** True while a full-screen ad is shown and not yet dismissed. */
    public static synchronized boolean isAdShowing() {
        return showingCallback != null;
    }

    /** Ends the full-screen ad on screen (when dismissal is not immediate). Returns false if none. */
    public static boolean dismissShowingAd() {
        FullScreenContentCallback callback;
        synchronized (StandIn.class) {
            callback = showingCallback;
            showingCallback = null;
        }
        if (callback == null) {
            return false;
        }
        callback.onAdDismissedFullScreenContent();
        return true;
    }

    /** Simulates a click on the full-screen ad on screen. Returns false if none. */
    public static boolean clickShowingAd() {
        FullScreenContentCallback callback;
        synchronized (StandIn.class) {
            callback = showingCallback;
        }
        if (callback == null) {
            return false;
        }
        callback.onAdClicked();
        return true;
    }

    /** Back to the defaults, and forgets the recorded requests. */
    public static synchronized void reset() {
        loadsSucceed = true;
        dismissImmediately = true;
        rewardEarnedOnShow = true;
        rewardType = "reward";
        rewardAmount = 1;
        paidEventValue = new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L);
        nativeHeadline = "Test ad";
        nativeBody = null;
        nativeCallToAction = null;
        nativeAdvertiser = null;
        nativeStore = null;
        nativePrice = null;
        nativeStarRating = null;
        requestedAdUnitIds.clear();
        showingCallback = null;
    }

    // ---- used by the stand-in ad classes ----

    public static synchronized String getRewardType() {
        return rewardType;
    }

    public static synchronized int getRewardAmount() {
        return rewardAmount;
    }

    public static synchronized AdValue getPaidEventValue() {
        return paidEventValue;
    }

    public static synchronized String getNativeHeadline() {
        return nativeHeadline;
    }

    public static synchronized String getNativeBody() {
        return nativeBody;
    }

    public static synchronized String getNativeCallToAction() {
        return nativeCallToAction;
    }

    public static synchronized String getNativeAdvertiser() {
        return nativeAdvertiser;
    }

    public static synchronized String getNativeStore() {
        return nativeStore;
    }

    public static synchronized String getNativePrice() {
        return nativePrice;
    }

    public static synchronized Double getNativeStarRating() {
        return nativeStarRating;
    }

    /** Callback of a load: exactly one of the two methods is called. */
    public interface LoadOutcome {
        void loaded(ResponseInfo responseInfo);

        void failed(LoadAdError error);
    }

    /**
     * Records the request and posts its outcome to the main looper: failure for an empty ad unit
     * id or while loads are switched off, success otherwise.
     */
    public static void load(String adUnitId, final LoadOutcome outcome) {
        final boolean succeed;
        final int responseNumber;
        synchronized (StandIn.class) {
            requestedAdUnitIds.add(adUnitId);
            succeed = loadsSucceed;
            responseNumber = ++responseCounter;
        }
        final LoadAdError error;
        if (adUnitId == null || adUnitId.isEmpty()) {
            error = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                    "Invalid request: the ad unit id is empty.", DOMAIN, null, null);
        } else if (!succeed) {
            error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null,
                    new ResponseInfo("stand-in-response-" + responseNumber, null));
        } else {
            error = null;
        }
        final ResponseInfo info = new ResponseInfo("stand-in-response-" + responseNumber,
                new AdapterResponseInfo(ADAPTER_CLASS_NAME, AD_SOURCE_NAME));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    outcome.loaded(info);
                } else {
                    outcome.failed(error);
                }
            }
        });
    }

    /**
     * The show sequence of a full-screen ad (see the class comment). alreadyShown: the ad was
     * shown before, so this show fails. Returns true when the ad was shown.
     */
    public static boolean showFullScreen(boolean alreadyShown, FullScreenContentCallback callback,
            OnPaidEventListener paidListener, Runnable onReward) {
        if (alreadyShown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1,
                        "The ad has already been shown.", DOMAIN));
            }
            return false;
        }
        boolean immediately;
        boolean reward;
        AdValue value;
        synchronized (StandIn.class) {
            immediately = dismissImmediately;
            reward = rewardEarnedOnShow;
            value = paidEventValue;
            // A callback of null still marks an ad as on screen.
            showingCallback = callback != null ? callback : new FullScreenContentCallback() {
            };
        }
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidListener != null && value != null) {
            paidListener.onPaidEvent(value);
        }
        if (reward && onReward != null) {
            onReward.run();
        }
        if (immediately) {
            dismissShowingAd();
        }
        return true;
    }
}
