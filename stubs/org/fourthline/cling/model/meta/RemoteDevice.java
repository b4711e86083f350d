// Stand-in for Cling (UPnP, not served by Maven Central): RemoteDevice, a device found on the network
// and described by the XML at its LOCATION.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.List;

public class RemoteDevice extends Device<RemoteDeviceIdentity, RemoteDevice, RemoteService> {

    /** A device known only from a search answer; its description has not been read yet. */
    public RemoteDevice(RemoteDeviceIdentity identity) {
        this(identity, null, null, null, null);
    }

    public RemoteDevice(RemoteDeviceIdentity identity, DeviceType type, DeviceDetails details,
                        List<RemoteService> services, List<RemoteDevice> embeddedDevices) {
        super(identity, type, details, services, embeddedDevices);
    }

    /** True once the description was read: type and details known, every service has a control URL. */
    @Override
    public boolean isFullyHydrated() {
        if (getType() == null || getDetails() == null) return false;
        for (RemoteService s : getOwnServices()) {
            if (s.getControlURI() == null) return false;
        }
        for (RemoteDevice d : getOwnEmbeddedDevices()) {
            if (!d.isFullyHydrated()) return false;
        }
        return true;
    }

    /** Resolves a URL of the description against URLBase, else against the description's URL. */
    public URL normalizeURI(URI relative) {
        try {
            if (relative.isAbsolute()) return relative.toURL();
            URL base = getDetails() != null && getDetails().getBaseURL() != null
                    ? getDetails().getBaseURL() : getIdentity().getDescriptorURL();
            return new URL(base, relative.toString());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Cannot resolve " + relative, e);
        }
    }
}
