// Stand-in for Google Cast's CastOptions (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

/** The Cast framework options returned by the app's OptionsProvider. */
public class CastOptions {
    private final String receiverApplicationId;
    private final LaunchOptions launchOptions;
    private final CastMediaOptions castMediaOptions;

    private CastOptions(Builder b) {
        this.receiverApplicationId = b.receiverApplicationId;
        this.launchOptions = b.launchOptions;
        this.castMediaOptions = b.castMediaOptions;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static class Builder {
        private String receiverApplicationId;
        private LaunchOptions launchOptions;
        private CastMediaOptions castMediaOptions;

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        /**
         * Options left unset stay null in this stub, whereas the Cast builder supplies default
         * LaunchOptions and CastMediaOptions.
         */
        public CastOptions build() {
            return new CastOptions(this);
        }
    }
}
