// Stand-in for Connect SDK's ServiceDescription (not served by Maven Central): what a discovery provider found, written for this project's discovery and device-service classes.
package com.connectsdk.service.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One service found on the network by a DiscoveryProvider. serviceID names the DeviceService
 * kind (the serviceId of the DiscoveryFilter it matched); ipAddress groups services into one
 * ConnectableDevice.
 */
public class ServiceDescription {
    private String serviceID;
    private String serviceFilter;
    private String UUID;
    private String ipAddress;
    private int port;
    private String friendlyName;
    private String modelName;
    private String modelNumber;
    private String manufacturer;
    private String location;
    private String locationXML;
    private String applicationURL;
    private Map<String, String> responseHeaders = new LinkedHashMap<>();
    private long lastDetection;

    public ServiceDescription() {
    }

    public ServiceDescription(String serviceFilter, String uuid, String ipAddress) {
        this.serviceFilter = serviceFilter;
        this.UUID = uuid;
        this.ipAddress = ipAddress;
    }

    public String getServiceID() { return serviceID; }

    public void setServiceID(String serviceID) { this.serviceID = serviceID; }

    /** The search target this service answered (SSDP ST header, DNS-SD type). */
    public String getServiceFilter() { return serviceFilter; }

    public void setServiceFilter(String serviceFilter) { this.serviceFilter = serviceFilter; }

    public String getUUID() { return UUID; }

    public void setUUID(String uuid) { this.UUID = uuid; }

    public String getIpAddress() { return ipAddress; }

    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }

    public int getPort() { return port; }

    public void setPort(int port) { this.port = port; }

    public String getFriendlyName() { return friendlyName; }

    public void setFriendlyName(String friendlyName) { this.friendlyName = friendlyName; }

    public String getModelName() { return modelName; }

    public void setModelName(String modelName) { this.modelName = modelName; }

    public String getModelNumber() { return modelNumber; }

    public void setModelNumber(String modelNumber) { this.modelNumber = modelNumber; }

    public String getManufacturer() { return manufacturer; }

    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }

    /** URL of the device description (SSDP LOCATION header). */
    public String getLocation() { return location; }

    public void setLocation(String location) { this.location = location; }

    /** Body of the device description document fetched from getLocation(). */
    public String getLocationXML() { return locationXML; }

    public void setLocationXML(String locationXML) { this.locationXML = locationXML; }

    /** Application-URL header of the description response (DIAL), if any. */
    public String getApplicationURL() { return applicationURL; }

    public void setApplicationURL(String applicationURL) { this.applicationURL = applicationURL; }

    /** Discovery response headers, keys in upper case. */
    public Map<String, String> getResponseHeaders() { return Collections.unmodifiableMap(responseHeaders); }

    public void setResponseHeaders(Map<String, String> headers) {
        this.responseHeaders = headers == null ? new LinkedHashMap<>() : new LinkedHashMap<>(headers);
    }

    public long getLastDetection() { return lastDetection; }

    public void setLastDetection(long lastDetection) { this.lastDetection = lastDetection; }

    @Override
    public String toString() {
        return "ServiceDescription{" + serviceID + " '" + friendlyName + "' " + ipAddress + ":" + port + " " + UUID + "}";
    }
}
