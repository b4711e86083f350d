// Stand-in for Google Mobile Ads' MediationExtrasReceiver (not served by Maven Central): marker for adapter classes that take an extras Bundle in AdRequest.Builder.addNetworkExtrasBundle.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
