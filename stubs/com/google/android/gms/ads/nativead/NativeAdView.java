// Stand-in for Google Mobile Ads' NativeAdView (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the asset views of a native ad. setNativeAd() registers the ad: it reports the ad's
 * impression, and a click on any asset view set by then reports a click to the ad's listener.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View imageView;
    private View priceView;
    private View storeView;
    private View starRatingView;
    private View advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getImageView() {
        return imageView;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /** Stand-in only: the ad last registered with setNativeAd, or null. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(final NativeAd ad) {
        this.nativeAd = ad;
        View[] assets = {headlineView, bodyView, callToActionView, iconView, imageView, priceView,
                storeView, starRatingView, advertiserView, mediaView};
        for (View asset : assets) {
            if (asset == null) {
                continue;
            }
            if (ad == null) {
                asset.setOnClickListener(null);
            } else {
                asset.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ad.recordClick();
                    }
                });
            }
        }
        if (ad != null) {
            ad.recordImpression();
        }
    }

    /** Unregisters the ad from this view. */
    public void destroy() {
        setNativeAd(null);
    }
}
