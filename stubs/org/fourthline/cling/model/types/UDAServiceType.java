// Stand-in for Cling (UPnP, not served by Maven Central): UDAServiceType, a service type in the
// UPnP Forum namespace ("schemas-upnp-org"), e.g. new UDAServiceType("RenderingControl").
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {
    public static final String DEFAULT_NAMESPACE = "schemas-upnp-org";

    public UDAServiceType(String type) {
        this(type, 1);
    }

    public UDAServiceType(String type, int version) {
        super(DEFAULT_NAMESPACE, type, version);
    }
}
