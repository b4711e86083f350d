// Stand-in for Connect SDK's ConnectableDevice (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A device on the network (one address) with the DeviceServices found on it. connect() connects
 * every service; listeners hear onDeviceReady once all of them are connected, onPairingRequired /
 * onConnectionFailed as services report them, and onDeviceDisconnected after disconnect() or
 * when a service drops. Listener calls are made on the main thread.
 */
public class ConnectableDevice {
    private String id;
    private String ipAddress;
    private String friendlyName;
    private String modelName;
    private String modelNumber;
    private String manufacturer;
    private String serviceId;
    private volatile boolean featuresReady;

    private final Map<String, DeviceService> services = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<DeviceService> awaitingPairing = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private volatile boolean readyReported;
    private volatile boolean disconnecting;

    private final DeviceService.DeviceServiceListener serviceListener = new DeviceService.DeviceServiceListener() {
        @Override
        public void onConnectionSuccess(DeviceService service) {
            awaitingPairing.remove(service);
            checkReady();
        }

        @Override
        public void onPairingRequired(DeviceService service, DeviceService.PairingType pairingType) {
            awaitingPairing.add(service);
            for (ConnectableDeviceListener l : listeners) {
                Util.runOnUI(() -> l.onPairingRequired(ConnectableDevice.this, service, pairingType));
            }
        }

        @Override
        public void onConnectionFailure(DeviceService service, ServiceCommandError error) {
            awaitingPairing.remove(service);
            fireConnectionFailed(error != null ? error
                    : new ServiceCommandError("connection to " + service.getServiceName() + " failed"));
        }

        @Override
        public void onDisconnect(DeviceService service, ServiceCommandError error) {
            awaitingPairing.remove(service);
            if (disconnecting) return;
            if (readyReported) {
                readyReported = false;
                featuresReady = false;
                fireDisconnected();
            }
        }

        @Override
        public void onCapabilitiesUpdated(DeviceService service, List<String> added, List<String> removed) {
            fireCapabilityUpdated(added, removed);
        }
    };

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String modelNumber) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.id = derivedId(null, ipAddress, friendlyName);
    }

    /** A device for the address of a discovered service; the service itself is added with addService. */
    public ConnectableDevice(ServiceDescription description) {
        this(description.getIpAddress(), description.getFriendlyName(), description.getModelName(),
                description.getModelNumber());
        this.manufacturer = description.getManufacturer();
        this.id = derivedId(description.getUUID(), ipAddress, friendlyName);
    }

    private static String derivedId(String uuid, String ip, String name) {
        if (uuid != null && !uuid.isEmpty()) return uuid;
        String key = (ip == null ? "" : ip) + "|" + (name == null ? "" : name);
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }

    // ---- identity and description ----

    /** Stable id: the discovered UUID (UDN) when known, otherwise derived from address and name. */
    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getIpAddress() { return ipAddress; }

    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }

    /** Never null ("" when unknown). */
    public String getFriendlyName() { return friendlyName != null ? friendlyName : ""; }

    public void setFriendlyName(String friendlyName) { this.friendlyName = friendlyName; }

    public String getModelName() { return modelName; }

    public void setModelName(String modelName) { this.modelName = modelName; }

    public String getModelNumber() { return modelNumber; }

    public void setModelNumber(String modelNumber) { this.modelNumber = modelNumber; }

    public String getManufacturer() { return manufacturer; }

    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }

    /** The id set with setServiceId, else the id of the first service found on the device, else null. */
    public String getServiceId() {
        if (serviceId != null) return serviceId;
        synchronized (services) {
            return services.isEmpty() ? null : services.keySet().iterator().next();
        }
    }

    public void setServiceId(String serviceId) { this.serviceId = serviceId; }

    /** True once the device has been reported ready (or when set by the app), false after a disconnect. */
    public boolean getFeaturesReady() { return featuresReady; }

    public void setFeaturesReady(boolean featuresReady) { this.featuresReady = featuresReady; }

    // ---- services and capabilities ----

    public Collection<DeviceService> getServices() {
        synchronized (services) {
            return Collections.unmodifiableList(new ArrayList<>(services.values()));
        }
    }

    public DeviceService getServiceByName(String serviceName) {
        for (DeviceService s : getServices()) {
            if (serviceName != null && serviceName.equals(s.getServiceName())) return s;
        }
        return null;
    }

    /** Service names joined with ", ", or null when the device has no service. */
    public String getConnectedServiceNames() {
        Collection<DeviceService> list = getServices();
        if (list.isEmpty()) return null;
        StringBuilder sb = new StringBuilder();
        for (DeviceService s : list) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(s.getServiceName());
        }
        return sb.toString();
    }

    /** Adds (or replaces, by service id) a service and reports its capabilities as added. */
    public void addService(DeviceService service) {
        String key = service.getServiceDescription().getServiceID();
        if (key == null) key = service.getClass().getName();
        DeviceService old;
        synchronized (services) {
            old = services.put(key, service);
        }
        service.setListener(serviceListener);
        List<String> removed = new ArrayList<>();
        if (old != null && old != service) {
            old.setListener(null);
            removed.addAll(old.getCapabilities());
        }
        List<String> added = service.getCapabilities();
        if (!added.isEmpty() || !removed.isEmpty()) fireCapabilityUpdated(added, removed);
    }

    /** Removes the service with this id (disconnecting it first if connected); returns it or null. */
    public DeviceService removeService(String serviceId) {
        DeviceService s;
        synchronized (services) {
            s = services.remove(serviceId);
        }
        if (s == null) return null;
        awaitingPairing.remove(s);
        if (s.isConnected()) s.disconnect();
        s.setListener(null);
        List<String> caps = s.getCapabilities();
        if (!caps.isEmpty()) fireCapabilityUpdated(Collections.<String>emptyList(), caps);
        return s;
    }

    /** The first service implementing the given capability interface, or null. */
    public <T> T getCapability(Class<T> controllerClass) {
        for (DeviceService s : getServices()) {
            if (controllerClass.isInstance(s)) return controllerClass.cast(s);
        }
        return null;
    }

    // ---- listeners ----

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    // ---- connection ----

    /** True when the device has services and all of them are connected. */
    public boolean isConnected() {
        Collection<DeviceService> list = getServices();
        if (list.isEmpty()) return false;
        for (DeviceService s : list) {
            if (!s.isConnected()) return false;
        }
        return true;
    }

    public void connect() {
        Collection<DeviceService> list = getServices();
        if (list.isEmpty()) {
            fireConnectionFailed(new ServiceCommandError("'" + getFriendlyName() + "' has no service to connect to"));
            return;
        }
        readyReported = false;
        for (DeviceService s : list) {
            if (!s.isConnected()) s.connect();
        }
        checkReady();
    }

    public void disconnect() {
        boolean wasActive = readyReported || !awaitingPairing.isEmpty();
        disconnecting = true;
        try {
            for (DeviceService s : getServices()) {
                if (s.isConnected()) {
                    wasActive = true;
                    s.disconnect();
                }
            }
        } finally {
            disconnecting = false;
        }
        awaitingPairing.clear();
        readyReported = false;
        featuresReady = false;
        if (wasActive) fireDisconnected();
    }

    /** Sends the key to the services waiting for pairing (or to all services when none asked). */
    public void sendPairingKey(String pairingKey) {
        List<DeviceService> targets = new ArrayList<>(awaitingPairing);
        if (targets.isEmpty()) targets.addAll(getServices());
        for (DeviceService s : targets) s.sendPairingKey(pairingKey);
    }

    public void cancelPairing() {
        List<DeviceService> targets = new ArrayList<>(awaitingPairing);
        awaitingPairing.clear();
        for (DeviceService s : targets) s.cancelPairing();
    }

    private void checkReady() {
        synchronized (this) {
            if (readyReported || !isConnected()) return;
            readyReported = true;
            featuresReady = true;
        }
        for (ConnectableDeviceListener l : listeners) {
            Util.runOnUI(() -> l.onDeviceReady(this));
        }
    }

    private void fireConnectionFailed(ServiceCommandError error) {
        for (ConnectableDeviceListener l : listeners) {
            Util.runOnUI(() -> l.onConnectionFailed(this, error));
        }
    }

    private void fireDisconnected() {
        for (ConnectableDeviceListener l : listeners) {
            Util.runOnUI(() -> l.onDeviceDisconnected(this));
        }
    }

    private void fireCapabilityUpdated(List<String> added, List<String> removed) {
        final List<String> a = new ArrayList<>(added);
        final List<String> r = new ArrayList<>(removed);
        for (ConnectableDeviceListener l : listeners) {
            Util.runOnUI(() -> l.onCapabilityUpdated(this, a, r));
        }
    }

    @Override
    public String toString() {
        return "ConnectableDevice{'" + getFriendlyName() + "' " + ipAddress + " [" + getConnectedServiceNames() + "]}";
    }
}
