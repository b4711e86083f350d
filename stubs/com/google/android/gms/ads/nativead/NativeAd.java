// Stand-in for Google Mobile Ads' NativeAd (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/**
 * A loaded native ad. Its text assets are taken from {@link StandIn#setNativeAdAssets} when it is
 * made; it has no icon, no images and no video (the real ones come from the ad server). Its
 * impression and paid event are reported when a NativeAdView registers it, and a click on a
 * registered asset view reports onAdClicked and onAdOpened to the AdLoader's AdListener.
 */
public class NativeAd {
    private final ResponseInfo responseInfo;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String store;
    private final String price;
    private final Double starRating;
    private final MediaContent mediaContent;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    /** Stand-in constructor (used by AdLoader; a test may call it too). adListener may be null. */
    public NativeAd(ResponseInfo responseInfo, AdListener adListener) {
        this.responseInfo = responseInfo;
        this.adListener = adListener;
        this.headline = StandIn.getNativeHeadline();
        this.body = StandIn.getNativeBody();
        this.callToAction = StandIn.getNativeCallToAction();
        this.advertiser = StandIn.getNativeAdvertiser();
        this.store = StandIn.getNativeStore();
        this.price = StandIn.getNativePrice();
        this.starRating = StandIn.getNativeStarRating();
        this.mediaContent = new StandInMediaContent();
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getStore() {
        return store;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public Image getIcon() {
        return null;
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** After destroy(), no impression, click or paid event is reported. */
    public void destroy() {
        destroyed = true;
        adListener = null;
        onPaidEventListener = null;
    }

    /** Stand-in only: whether destroy() was called. */
    public boolean isDestroyed() {
        return destroyed;
    }

    /** Stand-in only: whether the impression was reported. */
    public boolean isImpressionRecorded() {
        return impressionRecorded;
    }

    /** Reports the impression and the paid event, once. Called by NativeAdView.setNativeAd. */
    void recordImpression() {
        if (destroyed || impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        AdValue value = StandIn.getPaidEventValue();
        if (onPaidEventListener != null && value != null) {
            onPaidEventListener.onPaidEvent(value);
        }
    }

    /** Reports a click on a registered asset view. */
    void recordClick() {
        if (destroyed) {
            return;
        }
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    private static final class StandInMediaContent implements MediaContent {
        private final VideoController videoController = new VideoController(false);
        private Drawable mainImage;

        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        @Override
        public boolean hasVideoContent() {
            return videoController.hasVideoContent();
        }

        @Override
        public float getAspectRatio() {
            Drawable d = mainImage;
            if (d == null || d.getIntrinsicHeight() <= 0) {
                return 0f;
            }
            return (float) d.getIntrinsicWidth() / d.getIntrinsicHeight();
        }

        @Override
        public Drawable getMainImage() {
            return mainImage;
        }

        @Override
        public void setMainImage(Drawable drawable) {
            mainImage = drawable;
        }
    }
}
