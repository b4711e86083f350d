// Stand-in for Cling (UPnP, not served by Maven Central): DeviceIdentity, a device's UDN and the
// seconds its announcement stays valid.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

public class DeviceIdentity {
    private final UDN udn;
    private final int maxAgeSeconds;

    public DeviceIdentity(UDN udn) {
        this(udn, 1800);
    }

    public DeviceIdentity(UDN udn, int maxAgeSeconds) {
        this.udn = udn;
        this.maxAgeSeconds = maxAgeSeconds;
    }

    public UDN getUdn() {
        return udn;
    }

    public int getMaxAgeSeconds() {
        return maxAgeSeconds;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") UDN: " + udn;
    }
}
