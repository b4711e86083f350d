// Stand-in for Cling (UPnP, not served by Maven Central): LocalDevice (a device hosted by this app;
// the project only names it in registry callbacks).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

import java.util.List;

public class LocalDevice extends Device<DeviceIdentity, LocalDevice, LocalService> {
    public LocalDevice(DeviceIdentity identity, DeviceType type, DeviceDetails details,
                       List<LocalService> services) {
        super(identity, type, details, services, null);
    }

    @Override
    public boolean isFullyHydrated() {
        return true;
    }
}
