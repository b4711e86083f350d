// Stand-in for Cling (UPnP, not served by Maven Central): RegistryImpl: keeps remote devices by
// UDN and calls every registered listener on the thread that changes the registry.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegistryImpl implements Registry {

    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<UDN, RemoteDevice> devices = new LinkedHashMap<>();

    @Override
    public void addListener(RegistryListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public Collection<RegistryListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    @Override
    public synchronized Collection<RemoteDevice> getRemoteDevices() {
        return new ArrayList<>(devices.values());
    }

    @Override
    public synchronized RemoteDevice getRemoteDevice(UDN udn) {
        return devices.get(udn);
    }

    @Override
    public void addDevice(RemoteDevice device) {
        RemoteDevice old;
        synchronized (this) {
            old = devices.put(device.getIdentity().getUdn(), device);
        }
        // Listeners run here on the thread that changed the registry, while Cling's RegistryImpl
        // hands each notification to the listener executor from its configuration, so callbacks
        // there come later on another thread.
        for (RegistryListener l : listeners) {
            if (old == null) l.remoteDeviceAdded(this, device);
            else l.remoteDeviceUpdated(this, device);
        }
    }

    @Override
    public boolean removeDevice(RemoteDevice device) {
        RemoteDevice old;
        synchronized (this) {
            old = devices.remove(device.getIdentity().getUdn());
        }
        if (old == null) return false;
        for (RegistryListener l : listeners) l.remoteDeviceRemoved(this, old);
        return true;
    }

    @Override
    public void removeAllRemoteDevices() {
        for (RemoteDevice d : getRemoteDevices()) removeDevice(d);
    }

    /** Called by the control point when a description fetch starts. */
    public void notifyDiscoveryStarted(RemoteDevice device) {
        for (RegistryListener l : listeners) l.remoteDeviceDiscoveryStarted(this, device);
    }

    /** Called by the control point when a description fetch fails. */
    public void notifyDiscoveryFailed(RemoteDevice device, Exception ex) {
        for (RegistryListener l : listeners) l.remoteDeviceDiscoveryFailed(this, device, ex);
    }

    @Override
    public void shutdown() {
        for (RegistryListener l : listeners) l.beforeShutdown(this);
        removeAllRemoteDevices();
        for (RegistryListener l : listeners) l.afterShutdown();
        listeners.clear();
    }
}
