// Stand-in for Cling (UPnP, not served by Maven Central): DeviceType,
// "urn:<namespace>:device:<type>:<version>".
package org.fourthline.cling.model.types;

public class DeviceType {
    private final String namespace;
    private final String type;
    private final int version;

    public DeviceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    /** Parses "urn:namespace:device:Type:1"; IllegalArgumentException if it is not that form. */
    public static DeviceType valueOf(String s) {
        // Unlike Cling, whose valueOf returns a UDADeviceType for the schemas-upnp-org namespace,
        // this always builds a plain DeviceType.
        String[] p = s.trim().split(":");
        if (p.length != 5 || !p[0].equalsIgnoreCase("urn") || !p[2].equals("device")) {
            throw new IllegalArgumentException("Not a device type: " + s);
        }
        try {
            return new DeviceType(p[1], p[3], Integer.parseInt(p[4]));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a device type: " + s);
        }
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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceType)) return false;
        DeviceType t = (DeviceType) o;
        return version == t.version && namespace.equals(t.namespace) && type.equals(t.type);
    }

    @Override
    public int hashCode() {
        return (namespace.hashCode() * 31 + type.hashCode()) * 31 + version;
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":device:" + type + ":" + version;
    }
}
