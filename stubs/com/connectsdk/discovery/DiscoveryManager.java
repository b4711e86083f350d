// Stand-in for Connect SDK's DiscoveryManager (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceStore;
import com.connectsdk.discovery.provider.CastDiscoveryProvider;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider;
import com.connectsdk.service.AirPlayService;
import com.connectsdk.service.CastService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds devices: each registered DeviceService class is paired with a DiscoveryProvider class;
 * the provider looks for the service's DiscoveryFilter, and every service it finds becomes (part
 * of) a ConnectableDevice, grouped by IP address. Listeners hear onDeviceAdded / onDeviceUpdated /
 * onDeviceRemoved / onDiscoveryFailed on the main thread; a newly added listener is first told
 * about the devices already known.
 */
public class DiscoveryManager {
    public enum PairingLevel {
        OFF,
        ON
    }

    private static DiscoveryManager instance;

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager(context);
    }

    /**
     * If init(Context) was never called, this stub throws IllegalStateException; Connect SDK's
     * getInstance() throws an Error instead.
     */
    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DiscoveryManager.init(Context) has not been called");
        }
        return instance;
    }

    private static final class Registration {
        final DiscoveryProvider provider;
        final Map<Class<? extends DeviceService>, DiscoveryFilter> services = new LinkedHashMap<>();

        Registration(DiscoveryProvider provider) {
            this.provider = provider;
        }
    }

    private final Context context;
    private final Map<Class<? extends DiscoveryProvider>, Registration> registrations = new LinkedHashMap<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private volatile PairingLevel pairingLevel = PairingLevel.OFF;
    /**
     * The store starts out null here, and discovery in this stub never reads it; Connect SDK's
     * manager starts with a default store built from the Context.
     */
    private volatile ConnectableDeviceStore connectableDeviceStore;
    private boolean started;

    private final DiscoveryProviderListener providerListener = new DiscoveryProviderListener() {
        @Override
        public void onServiceAdded(DiscoveryProvider provider, ServiceDescription description) {
            handleServiceAdded(provider, description);
        }

        @Override
        public void onServiceRemoved(DiscoveryProvider provider, ServiceDescription description) {
            handleServiceRemoved(provider, description);
        }

        @Override
        public void onServiceDiscoveryFailed(DiscoveryProvider provider, ServiceCommandError error) {
            fireDiscoveryFailed(error);
        }
    };

    public DiscoveryManager(Context context) {
        Context app = null;
        if (context != null) {
            try {
                app = context.getApplicationContext();
            } catch (RuntimeException ignored) {
            }
        }
        this.context = app != null ? app : context;
    }

    // ---- settings ----

    public PairingLevel getPairingLevel() { return pairingLevel; }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel != null ? pairingLevel : PairingLevel.OFF;
    }

    public ConnectableDeviceStore getConnectableDeviceStore() { return connectableDeviceStore; }

    public void setConnectableDeviceStore(ConnectableDeviceStore store) { this.connectableDeviceStore = store; }

    // ---- registration ----

    /** DLNA, Roku and webOS over SSDP, AirPlay over Zeroconf, Cast receivers as MediaRouter routes. */
    public void registerDefaultDeviceTypes() {
        // This stub registers five service kinds; Connect SDK's default set also includes others,
        // such as its Netcast and DIAL services.
        registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(CastService.class, CastDiscoveryProvider.class);
        registerDeviceService(AirPlayService.class, ZeroconfDiscoveryProvider.class);
    }

    public void registerDeviceService(Class<? extends DeviceService> deviceClass,
                                      Class<? extends DiscoveryProvider> discoveryClass) {
        DiscoveryFilter filter = filterOf(deviceClass);
        DiscoveryProvider toStart = null;
        DiscoveryProvider provider;
        synchronized (this) {
            Registration reg = registrations.get(discoveryClass);
            if (reg == null) {
                DiscoveryProvider created;
                try {
                    created = newProvider(discoveryClass);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    Util.log("DiscoveryManager", "cannot create " + discoveryClass.getName() + ": " + e);
                    fireDiscoveryFailed(new ServiceCommandError("cannot create " + discoveryClass.getSimpleName(), e));
                    return;
                }
                reg = new Registration(created);
                registrations.put(discoveryClass, reg);
                created.addListener(providerListener);
                if (started) toStart = created;
            }
            if (reg.services.containsKey(deviceClass)) return;
            reg.services.put(deviceClass, filter);
            provider = reg.provider;
        }
        provider.addDeviceFilter(filter);
        if (toStart != null) toStart.start();
    }

    public void unregisterDeviceService(Class<? extends DeviceService> deviceClass,
                                        Class<? extends DiscoveryProvider> discoveryClass) {
        DiscoveryProvider provider;
        DiscoveryFilter filter;
        boolean providerEmpty;
        synchronized (this) {
            Registration reg = registrations.get(discoveryClass);
            if (reg == null) return;
            filter = reg.services.remove(deviceClass);
            if (filter == null) return;
            provider = reg.provider;
            providerEmpty = reg.services.isEmpty();
            if (providerEmpty) registrations.remove(discoveryClass);
        }
        provider.removeDeviceFilter(filter);
        if (providerEmpty) provider.stop();
        removeServicesOfClass(deviceClass);
    }

    /** Uses the provider's (Context) constructor, or its no-argument one. */
    private DiscoveryProvider newProvider(Class<? extends DiscoveryProvider> c) throws ReflectiveOperationException {
        Constructor<? extends DiscoveryProvider> k;
        try {
            k = c.getDeclaredConstructor(Context.class);
        } catch (NoSuchMethodException e) {
            k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        }
        k.setAccessible(true);
        return k.newInstance(context);
    }

    /** Reads the class's static discoveryFilter() (Java static or Kotlin companion). */
    static DiscoveryFilter filterOf(Class<? extends DeviceService> c) {
        try {
            Method m = c.getDeclaredMethod("discoveryFilter");
            if (Modifier.isStatic(m.getModifiers())) {
                m.setAccessible(true);
                Object f = m.invoke(null);
                if (f instanceof DiscoveryFilter) return (DiscoveryFilter) f;
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        try {
            Field companionField = c.getDeclaredField("Companion");
            companionField.setAccessible(true);
            Object companion = companionField.get(null);
            Method m = companion.getClass().getDeclaredMethod("discoveryFilter");
            m.setAccessible(true);
            Object f = m.invoke(companion);
            if (f instanceof DiscoveryFilter) return (DiscoveryFilter) f;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        Util.log("DiscoveryManager", c.getName() + " has no static discoveryFilter(); it will only match its provider's reports");
        return new DiscoveryFilter(c.getSimpleName(), null);
    }

    // ---- running ----

    public void start() {
        List<DiscoveryProvider> list;
        synchronized (this) {
            started = true;
            list = providers();
        }
        for (DiscoveryProvider p : list) p.start();
    }

    public void stop() {
        List<DiscoveryProvider> list;
        synchronized (this) {
            started = false;
            list = providers();
        }
        for (DiscoveryProvider p : list) p.stop();
    }

    /** Stops discovery and drops all listeners; registrations and known devices are kept. */
    public void onDestroy() {
        stop();
        listeners.clear();
    }

    private List<DiscoveryProvider> providers() {
        List<DiscoveryProvider> list = new ArrayList<>();
        for (Registration r : registrations.values()) list.add(r.provider);
        return list;
    }

    // ---- listeners and devices ----

    public void addListener(DiscoveryManagerListener listener) {
        if (listener == null || !listeners.addIfAbsent(listener)) return;
        for (ConnectableDevice d : getAllDevices().values()) {
            Util.runOnUI(() -> listener.onDeviceAdded(this, d));
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** Known devices by IP address (a snapshot). */
    public synchronized Map<String, ConnectableDevice> getAllDevices() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(devices));
    }

    private void handleServiceAdded(DiscoveryProvider provider, ServiceDescription desc) {
        if (desc == null || desc.getIpAddress() == null) return;
        Class<? extends DeviceService> serviceClass;
        ConnectableDevice device;
        boolean isNew;
        DeviceService existing;
        synchronized (this) {
            serviceClass = serviceClassFor(provider, desc);
            if (serviceClass == null) return;
            if (desc.getServiceID() == null) desc.setServiceID(filterIdFor(provider, serviceClass));
            device = devices.get(desc.getIpAddress());
            isNew = device == null;
            if (isNew) {
                device = new ConnectableDevice(desc);
                devices.put(desc.getIpAddress(), device);
            }
            existing = null;
            for (DeviceService s : device.getServices()) {
                if (desc.getServiceID().equals(s.getServiceDescription().getServiceID())) existing = s;
            }
        }
        boolean changed = false;
        if (existing != null) {
            existing.setServiceDescription(desc);
        } else {
            DeviceService service;
            try {
                Constructor<? extends DeviceService> k = serviceClass.getDeclaredConstructor(ServiceDescription.class);
                k.setAccessible(true);
                service = k.newInstance(desc);
            } catch (ReflectiveOperationException | RuntimeException e) {
                Util.log("DiscoveryManager", "cannot create " + serviceClass.getName() + "(ServiceDescription): " + e);
                if (isNew) {
                    synchronized (this) {
                        devices.remove(desc.getIpAddress());
                    }
                }
                return;
            }
            device.addService(service);
            changed = true;
        }
        if (!isNew) changed |= refreshDetails(device, desc);
        final ConnectableDevice d = device;
        if (isNew) {
            for (DiscoveryManagerListener l : listeners) Util.runOnUI(() -> l.onDeviceAdded(this, d));
        } else if (changed) {
            for (DiscoveryManagerListener l : listeners) Util.runOnUI(() -> l.onDeviceUpdated(this, d));
        }
    }

    private static boolean refreshDetails(ConnectableDevice device, ServiceDescription desc) {
        boolean changed = false;
        String name = desc.getFriendlyName();
        if (name != null && !name.isEmpty() && !name.equals(device.getFriendlyName())) {
            device.setFriendlyName(name);
            changed = true;
        }
        if (device.getModelName() == null && desc.getModelName() != null) {
            device.setModelName(desc.getModelName());
            changed = true;
        }
        if (device.getModelNumber() == null && desc.getModelNumber() != null) {
            device.setModelNumber(desc.getModelNumber());
            changed = true;
        }
        if (device.getManufacturer() == null && desc.getManufacturer() != null) {
            device.setManufacturer(desc.getManufacturer());
            changed = true;
        }
        return changed;
    }

    private void handleServiceRemoved(DiscoveryProvider provider, ServiceDescription desc) {
        if (desc == null || desc.getIpAddress() == null) return;
        ConnectableDevice device;
        synchronized (this) {
            device = devices.get(desc.getIpAddress());
            if (device == null) return;
            if (desc.getServiceID() == null) {
                Class<? extends DeviceService> c = serviceClassFor(provider, desc);
                if (c == null) return;
                desc.setServiceID(filterIdFor(provider, c));
            }
        }
        if (device.removeService(desc.getServiceID()) == null) return;
        afterServiceRemoved(device);
    }

    private void removeServicesOfClass(Class<? extends DeviceService> serviceClass) {
        for (ConnectableDevice device : getAllDevices().values()) {
            boolean removedAny = false;
            for (DeviceService s : device.getServices()) {
                if (s.getClass() == serviceClass) {
                    device.removeService(s.getServiceDescription().getServiceID());
                    removedAny = true;
                }
            }
            if (removedAny) afterServiceRemoved(device);
        }
    }

    private void afterServiceRemoved(ConnectableDevice device) {
        boolean gone;
        synchronized (this) {
            gone = device.getServices().isEmpty();
            if (gone) devices.values().remove(device);
        }
        for (DiscoveryManagerListener l : listeners) {
            if (gone) Util.runOnUI(() -> l.onDeviceRemoved(this, device));
            else Util.runOnUI(() -> l.onDeviceUpdated(this, device));
        }
    }

    private Registration registrationOf(DiscoveryProvider provider) {
        for (Registration r : registrations.values()) {
            if (r.provider == provider) return r;
        }
        return null;
    }

    /** The registered class whose filter id matches the description, or the only class of that provider. */
    private Class<? extends DeviceService> serviceClassFor(DiscoveryProvider provider, ServiceDescription desc) {
        Registration r = registrationOf(provider);
        if (r == null) return null;
        String id = desc.getServiceID();
        for (Map.Entry<Class<? extends DeviceService>, DiscoveryFilter> e : r.services.entrySet()) {
            if (id != null && id.equals(e.getValue().getServiceId())) return e.getKey();
        }
        if (id == null && r.services.size() == 1) return r.services.keySet().iterator().next();
        return null;
    }

    private String filterIdFor(DiscoveryProvider provider, Class<? extends DeviceService> c) {
        Registration r = registrationOf(provider);
        DiscoveryFilter f = r != null ? r.services.get(c) : null;
        return f != null && f.getServiceId() != null ? f.getServiceId() : c.getSimpleName();
    }

    private void fireDiscoveryFailed(ServiceCommandError error) {
        for (DiscoveryManagerListener l : listeners) {
            Util.runOnUI(() -> l.onDiscoveryFailed(this, error));
        }
    }
}
