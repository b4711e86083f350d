// Stand-in for AppLovin MAX's MaxAd (not served by Maven Central): only the members this project's
// event tracking reads, written from its callers. No ad of this network is ever loaded here.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();
}
