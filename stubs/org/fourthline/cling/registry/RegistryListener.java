// Stand-in for Cling (UPnP, not served by Maven Central): RegistryListener: the callbacks a
// Registry makes as remote devices are discovered, added, updated and removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

public interface RegistryListener {
    /** A search answer named a new device; its description is being fetched. */
    void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device);

    /** Fetching or reading the description of a new device failed. */
    void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex);

    /** A device with its full description (services included) was added. */
    void remoteDeviceAdded(Registry registry, RemoteDevice device);

    void remoteDeviceUpdated(Registry registry, RemoteDevice device);

    void remoteDeviceRemoved(Registry registry, RemoteDevice device);

    void localDeviceAdded(Registry registry, LocalDevice device);

    void localDeviceRemoved(Registry registry, LocalDevice device);

    void beforeShutdown(Registry registry);

    void afterShutdown();
}
