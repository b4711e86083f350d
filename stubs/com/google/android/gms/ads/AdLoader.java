// Stand-in for Google Mobile Ads' AdLoader (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads native ads. Each load answers on the main looper (see {@link StandIn}): the
 * forNativeAd listener gets a new NativeAd, or the AdListener gets onAdFailedToLoad.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private final NativeAdOptions nativeAdOptions;
    private int pendingLoads;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
        this.nativeAdOptions = builder.nativeAdOptions;
    }

    public boolean isLoading() {
        return pendingLoads > 0;
    }

    /** Stand-in only: the options given to the builder, or null. */
    public NativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }

    public void loadAd(AdRequest adRequest) {
        pendingLoads++;
        StandIn.load(adUnitId, new StandIn.LoadOutcome() {
            @Override
            public void loaded(ResponseInfo responseInfo) {
                pendingLoads--;
                NativeAd ad = new NativeAd(responseInfo, adListener);
                if (nativeAdLoadedListener != null) {
                    nativeAdLoadedListener.onNativeAdLoaded(ad);
                }
            }

            @Override
            public void failed(LoadAdError error) {
                pendingLoads--;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /** One request per ad, each answered on its own. */
    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        for (int i = 0; i < maxNumberOfAds; i++) {
            loadAd(adRequest);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
