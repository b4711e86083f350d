// Stand-in for Google Mobile Ads' AppOpenAd (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

/** Load and show behaviour: see {@link StandIn}. */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private AppOpenAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    /**
     * Only the ad unit id reaches StandIn.load in this stub; the context and the AdRequest are
     * ignored, unlike the real SDK, which sends the request to the ad server.
     */
    public static void load(Context context, final String adUnitId, AdRequest adRequest,
            final AppOpenAdLoadCallback loadCallback) {
        StandIn.load(adUnitId, new StandIn.LoadOutcome() {
            @Override
            public void loaded(ResponseInfo responseInfo) {
                loadCallback.onAdLoaded(new AppOpenAd(adUnitId, responseInfo));
            }

            @Override
            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    /** Older form with an orientation; the orientation does not change the stand-in's behaviour. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        load(context, adUnitId, adRequest, loadCallback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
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
     * The activity is ignored in this stub: nothing is drawn and only the callbacks run, whereas
     * the real SDK presents the ad over that activity.
     */
    public void show(Activity activity) {
        boolean wasShown = shown;
        shown = true;
        StandIn.showFullScreen(wasShown, fullScreenContentCallback, onPaidEventListener, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
