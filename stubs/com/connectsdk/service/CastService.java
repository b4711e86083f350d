// Stand-in for Connect SDK's CastService (not served by Maven Central): the members this project calls, for Cast receivers found as MediaRouter routes.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.config.ServiceDescription;

/**
 * A Google Cast receiver, found by CastDiscoveryProvider. The app reaches it through the Cast
 * session that selecting its MediaRouter route starts (CastManager), so connecting has no
 * protocol of its own: the service is ready at once.
 */
public class CastService extends DeviceService {
    public static final String ID = "Chromecast";

    public CastService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "Chromecast");
    }

    @Override
    public void connect() {
        reportConnected();
    }
}
