// Stand-in for Cling (UPnP, not served by Maven Central): ServiceType,
// "urn:<namespace>:service:<type>:<version>".
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type) {
        this(namespace, type, 1);
    }

    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    /** Parses "urn:namespace:service:Type:1"; IllegalArgumentException if it is not that form. */
    public static ServiceType valueOf(String s) {
        // This stub only trims the text and throws the unchecked IllegalArgumentException, unlike
        // Cling, whose valueOf declares the checked InvalidValueException (null included) and
        // strips whitespace inside the URN before parsing.
        String[] p = s.trim().split(":");
        if (p.length != 5 || !p[0].equalsIgnoreCase("urn") || !p[2].equals("service")) {
            throw new IllegalArgumentException("Not a service type: " + s);
        }
        int v;
        try {
            v = Integer.parseInt(p[4]);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a service type: " + s);
        }
        if (p[1].equals(UDAServiceType.DEFAULT_NAMESPACE)) return new UDAServiceType(p[3], v);
        return new ServiceType(p[1], p[3], v);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    /** Same namespace and type, and this version is at least that of the other. */
    public boolean implementsVersion(ServiceType that) {
        return that != null && namespace.equals(that.namespace) && type.equals(that.type)
                && version >= that.version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceType)) return false;
        ServiceType t = (ServiceType) o;
        return version == t.version && namespace.equals(t.namespace) && type.equals(t.type);
    }

    @Override
    public int hashCode() {
        return (namespace.hashCode() * 31 + type.hashCode()) * 31 + version;
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
