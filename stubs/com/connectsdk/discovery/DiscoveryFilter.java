// Stand-in for Connect SDK's DiscoveryFilter (not served by Maven Central): written for this project's discovery classes.
package com.connectsdk.discovery;

/**
 * What a DeviceService kind is found by. serviceId names the kind ("DLNA", "AirPlay", ...);
 * serviceFilter is what the provider searches for (SSDP search target, DNS-SD service type).
 *
 * A DeviceService subclass publishes its filter through a public static discoveryFilter()
 * method (in Kotlin: a @JvmStatic fun in its companion object); DiscoveryManager reads it when
 * the class is registered.
 */
public class DiscoveryFilter {
    private final String serviceId;
    private final String serviceFilter;

    public DiscoveryFilter(String serviceId, String serviceFilter) {
        this.serviceId = serviceId;
        this.serviceFilter = serviceFilter;
    }

    public String getServiceId() { return serviceId; }

    public String getServiceFilter() { return serviceFilter; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiscoveryFilter)) return false;
        DiscoveryFilter f = (DiscoveryFilter) o;
        return java.util.Objects.equals(serviceId, f.serviceId) && java.util.Objects.equals(serviceFilter, f.serviceFilter);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(serviceId, serviceFilter);
    }

    @Override
    public String toString() {
        return "DiscoveryFilter{" + serviceId + ", " + serviceFilter + "}";
    }
}
