// Stand-in for Cling (UPnP, not served by Maven Central): AndroidUpnpService, the binder an
// AndroidUpnpServiceImpl hands to bound clients. Only the members this project calls.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
