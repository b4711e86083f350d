// Stand-in for AppsFlyer's MediationNetwork: Maven Central serves the AppsFlyer SDK only up to
// 6.13.0, which lacks the ad-revenue API that the project calls. Only the names it uses.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB,
    APPLOVIN_MAX,
    IRONSOURCE,
    APPODEAL,
    ADMOST,
    TOPON_PTE,
    TOPON,
    TRADPLUS,
    YANDEX,
    CHARTBOOST,
    CUSTOM_MEDIATION
}
