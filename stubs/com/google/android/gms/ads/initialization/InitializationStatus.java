// Stand-in for Google Mobile Ads' InitializationStatus (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
