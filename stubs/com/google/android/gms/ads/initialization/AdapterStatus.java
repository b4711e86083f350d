// Stand-in for Google Mobile Ads' AdapterStatus (not served by Maven Central): the state of one adapter after MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
