// Stand-in for Cling (UPnP, not served by Maven Central): LocalService (a service of a local device;
// the project only names LocalDevice in registry callbacks, this app hosts no local devices).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;

public class LocalService extends Service<LocalDevice, LocalService> {
    public LocalService(ServiceType serviceType, ServiceId serviceId) {
        super(serviceType, serviceId);
    }
}
