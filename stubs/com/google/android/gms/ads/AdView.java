// Stand-in for Google Mobile Ads' AdView (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner view. loadAd() answers on the main looper (see {@link StandIn}): onAdLoaded, then
 * onAdImpression and the paid event; or onAdFailedToLoad. Ad unit id and size can each be set
 * only once, and both must be set before loadAd(), as with the real SDK.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean loading;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (destroyed) {
            return;
        }
        loading = true;
        StandIn.load(adUnitId, new StandIn.LoadOutcome() {
            @Override
            public void loaded(ResponseInfo info) {
                loading = false;
                if (destroyed) {
                    return;
                }
                responseInfo = info;
                if (adListener != null) {
                    adListener.onAdLoaded();
                    adListener.onAdImpression();
                }
                AdValue value = StandIn.getPaidEventValue();
                if (onPaidEventListener != null && value != null) {
                    onPaidEventListener.onPaidEvent(value);
                }
            }

            @Override
            public void failed(LoadAdError error) {
                loading = false;
                if (destroyed) {
                    return;
                }
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /** No refresh cycle in the stand-in, so pausing changes nothing. */
    public void pause() {
    }

    public void resume() {
    }

    /** After destroy(), pending and later loads report nothing. */
    public void destroy() {
        destroyed = true;
        loading = false;
        adListener = null;
        onPaidEventListener = null;
    }
}
