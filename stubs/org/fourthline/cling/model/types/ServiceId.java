// Stand-in for Cling (UPnP, not served by Maven Central): ServiceId,
// "urn:<namespace>:serviceId:<id>".
package org.fourthline.cling.model.types;

public class ServiceId {
    private final String namespace;
    private final String id;

    public ServiceId(String namespace, String id) {
        this.namespace = namespace;
        this.id = id;
    }

    /** Parses "urn:namespace:serviceId:Id"; anything else is kept whole as the id. */
    public static ServiceId valueOf(String s) {
        // Unlike Cling, whose valueOf returns a UDAServiceId for the upnp-org namespace, this
        // always builds a plain ServiceId.
        String[] p = s.trim().split(":", 4);
        if (p.length == 4 && p[0].equalsIgnoreCase("urn") && p[2].equals("serviceId")) {
            return new ServiceId(p[1], p[3]);
        }
        return new ServiceId("", s.trim());
    }

    public String getNamespace() {
        return namespace;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceId && namespace.equals(((ServiceId) o).namespace)
                && id.equals(((ServiceId) o).id);
    }

    @Override
    public int hashCode() {
        return namespace.hashCode() * 31 + id.hashCode();
    }

    @Override
    public String toString() {
        return namespace.isEmpty() ? id : "urn:" + namespace + ":serviceId:" + id;
    }
}
