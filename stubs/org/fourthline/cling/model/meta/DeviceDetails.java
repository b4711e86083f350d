// Stand-in for Cling (UPnP, not served by Maven Central): DeviceDetails, the human-readable part of a
// device description (friendlyName, manufacturer, model) and the base URL its relative URLs use.
package org.fourthline.cling.model.meta;

import java.net.URL;

public class DeviceDetails {
    private final URL baseURL;
    private final String friendlyName;
    private final ManufacturerDetails manufacturerDetails;
    private final ModelDetails modelDetails;

    public DeviceDetails(String friendlyName) {
        this(null, friendlyName, null, null);
    }

    public DeviceDetails(URL baseURL, String friendlyName, ManufacturerDetails manufacturerDetails,
                         ModelDetails modelDetails) {
        this.baseURL = baseURL;
        this.friendlyName = friendlyName;
        this.manufacturerDetails = manufacturerDetails != null ? manufacturerDetails : new ManufacturerDetails(null);
        this.modelDetails = modelDetails != null ? modelDetails : new ModelDetails(null, null);
    }

    public URL getBaseURL() {
        return baseURL;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ManufacturerDetails getManufacturerDetails() {
        return manufacturerDetails;
    }

    public ModelDetails getModelDetails() {
        return modelDetails;
    }
}
