// Stand-in for Cling (UPnP, not served by Maven Central): Registry: the known remote devices
// and the listeners told about them.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

import java.util.Collection;

public interface Registry {
    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);

    Collection<RemoteDevice> getRemoteDevices();

    /** The remote device with this UDN, or null. */
    RemoteDevice getRemoteDevice(UDN udn);

    /** Adds (listeners: remoteDeviceAdded) or replaces (remoteDeviceUpdated) a device. */
    void addDevice(RemoteDevice device);

    boolean removeDevice(RemoteDevice device);

    void removeAllRemoteDevices();

    void shutdown();
}
