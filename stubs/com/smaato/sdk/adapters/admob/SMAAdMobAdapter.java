// Stand-in for Smaato's AdMob mediation adapter SMAAdMobAdapter (not served by Maven Central): only the members this project calls, written from its callers.
package com.smaato.sdk.adapters.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/**
 * Usable as the adapter class in AdRequest.Builder.addNetworkExtrasBundle. onDestroy() counts
 * its calls (the stand-in holds no ad resources).
 */
public class SMAAdMobAdapter implements MediationExtrasReceiver {
    private static int destroyCount;

    public static synchronized void onDestroy() {
        destroyCount++;
    }

    /** Stand-in only: how many times onDestroy() was called. */
    public static synchronized int getDestroyCount() {
        return destroyCount;
    }
}
