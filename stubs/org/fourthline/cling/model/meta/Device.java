// Stand-in for Cling (UPnP, not served by Maven Central): Device, the common part of remote and local
// devices: identity, type, details, services and embedded devices.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Device<DI extends DeviceIdentity, D extends Device, S extends Service> {

    private final DI identity;
    private final DeviceType type;
    private final DeviceDetails details;
    private final List<S> services;
    private final List<D> embeddedDevices;

    // Nothing is validated here, unlike Cling, whose device constructors throw ValidationException
    // for an invalid model.
    protected Device(DI identity, DeviceType type, DeviceDetails details, List<S> services,
                     List<D> embeddedDevices) {
        this.identity = identity;
        this.type = type;
        this.details = details;
        this.services = services != null ? new ArrayList<>(services) : new ArrayList<S>();
        this.embeddedDevices = embeddedDevices != null ? new ArrayList<>(embeddedDevices) : new ArrayList<D>();
        for (S s : this.services) s.setDevice(this);
    }

    public DI getIdentity() {
        return identity;
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    // Returns an unmodifiable List, unlike Cling, where findServices() returns an array of
    // services.
    public List<S> findServices() {
        List<S> all = new ArrayList<>(services);
        for (D d : embeddedDevices) all.addAll(d.findServices());
        return Collections.unmodifiableList(all);
    }

    protected List<S> getOwnServices() {
        return services;
    }

    protected List<D> getOwnEmbeddedDevices() {
        return embeddedDevices;
    }

    /** First service, here or in an embedded device, implementing this type (same or newer version). */
    public S findService(ServiceType serviceType) {
        for (S s : findServices()) {
            if (s.getServiceType() != null && s.getServiceType().implementsVersion(serviceType)) return s;
        }
        return null;
    }

    public S findService(ServiceId serviceId) {
        for (S s : findServices()) {
            if (serviceId.equals(s.getServiceId())) return s;
        }
        return null;
    }

    public abstract boolean isFullyHydrated();

    public String getDisplayString() {
        if (details != null && details.getFriendlyName() != null) return details.getFriendlyName();
        return String.valueOf(identity.getUdn());
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + identity + ", " + type + ", " + getDisplayString();
    }
}
