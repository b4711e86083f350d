package co.solvaza.remoteSDK.samsung.discovery

import org.fourthline.cling.model.meta.LocalDevice
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.registry.RegistryListener

/**
 * A RegistryListener that ignores every event; subclasses override the ones they need.
 */
open class UpnpDiscoveryListener : RegistryListener {
    override fun remoteDeviceDiscoveryStarted(registry: Registry?, device: RemoteDevice?) {}

    override fun remoteDeviceDiscoveryFailed(registry: Registry?, device: RemoteDevice?, ex: Exception?) {}

    override fun remoteDeviceAdded(registry: Registry?, device: RemoteDevice?) {}

    override fun remoteDeviceUpdated(registry: Registry?, device: RemoteDevice?) {}

    override fun remoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {}

    override fun localDeviceAdded(registry: Registry?, device: LocalDevice?) {}

    override fun localDeviceRemoved(registry: Registry?, device: LocalDevice?) {}

    override fun beforeShutdown(registry: Registry?) {}

    override fun afterShutdown() {}
}
