// Stand-in for Cling (UPnP, not served by Maven Central): Service, one UPnP service of a device (type,
// id, owning device). Actions are made on demand by name; no SCPD is read.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Service<D extends Device, S extends Service> {

    private final ServiceType serviceType;
    private final ServiceId serviceId;
    private final Map<String, Action<S>> actions = new HashMap<>();
    private D device;

    protected Service(ServiceType serviceType, ServiceId serviceId) {
        this.serviceType = serviceType;
        this.serviceId = serviceId;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public ServiceId getServiceId() {
        return serviceId;
    }

    public D getDevice() {
        return device;
    }

    void setDevice(D device) {
        this.device = device;
    }

    /** The action of this name (created on first use). */
    public synchronized Action<S> getAction(String name) {
        Action<S> a = actions.get(name);
        if (a == null) {
            a = new Action<>(name, (S) this);
            actions.put(name, a);
        }
        return a;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + serviceId;
    }
}
