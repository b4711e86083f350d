// Stand-in for Cling (UPnP, not served by Maven Central): reads a UPnP device description (the XML
// at a search answer's LOCATION) into a RemoteDevice with its services and embedded devices.
// Not a Cling API.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDN;
import org.w3c.dom.Element;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

final class DescriptorReader {
    private DescriptorReader() {
    }

    static byte[] fetch(URL location) throws IOException {
        HttpURLConnection c = (HttpURLConnection) location.openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            int code = c.getResponseCode();
            if (code != 200) throw new IOException("Description request answered HTTP " + code);
            try (InputStream in = c.getInputStream()) {
                return Xml.readAll(in);
            }
        } finally {
            c.disconnect();
        }
    }

    /** fallbackUdn (from the search answer's USN) is used when the description names no UDN. */
    static RemoteDevice read(byte[] xml, URL location, UDN fallbackUdn, int maxAgeSeconds) throws Exception {
        Element root = Xml.parse(xml).getDocumentElement();
        if (root == null || !Xml.local(root).equals("root")) {
            throw new IllegalArgumentException("Not a UPnP device description");
        }
        String urlBase = Xml.text(root, "URLBase");
        URL baseURL = urlBase != null ? new URL(urlBase) : null;
        Element device = Xml.child(root, "device");
        if (device == null) throw new IllegalArgumentException("Description has no <device>");
        return readDevice(device, baseURL, location, fallbackUdn, maxAgeSeconds);
    }

    private static RemoteDevice readDevice(Element el, URL baseURL, URL location, UDN fallbackUdn,
                                           int maxAgeSeconds) {
        String udnText = Xml.text(el, "UDN");
        UDN udn = udnText != null ? UDN.valueOf(udnText) : fallbackUdn;
        if (udn == null) throw new IllegalArgumentException("Device has no UDN");

        String typeText = Xml.text(el, "deviceType");
        DeviceType type = null;
        if (typeText != null) {
            try {
                type = DeviceType.valueOf(typeText);
            } catch (IllegalArgumentException e) {
                type = new DeviceType("", typeText, 1);
            }
        }
        DeviceDetails details = new DeviceDetails(
                baseURL,
                Xml.text(el, "friendlyName"),
                new ManufacturerDetails(Xml.text(el, "manufacturer")),
                new ModelDetails(Xml.text(el, "modelName"), Xml.text(el, "modelNumber")));

        List<RemoteService> services = new ArrayList<>();
        for (Element s : Xml.children(Xml.child(el, "serviceList"))) {
            if (!Xml.local(s).equals("service")) continue;
            RemoteService service = readService(s);
            if (service != null) services.add(service);
        }
        List<RemoteDevice> embedded = new ArrayList<>();
        for (Element d : Xml.children(Xml.child(el, "deviceList"))) {
            if (!Xml.local(d).equals("device")) continue;
            UDN embeddedFallback = new UDN(udn.getIdentifierString() + "-" + (embedded.size() + 1));
            embedded.add(readDevice(d, baseURL, location, embeddedFallback, maxAgeSeconds));
        }
        return new RemoteDevice(new RemoteDeviceIdentity(udn, maxAgeSeconds, location), type, details,
                services, embedded);
    }

    private static RemoteService readService(Element s) {
        String typeText = Xml.text(s, "serviceType");
        if (typeText == null) return null;
        ServiceType type;
        try {
            type = ServiceType.valueOf(typeText);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String idText = Xml.text(s, "serviceId");
        ServiceId id = idText != null ? ServiceId.valueOf(idText) : new ServiceId("", type.getType());
        return new RemoteService(type, id, uri(Xml.text(s, "SCPDURL")), uri(Xml.text(s, "controlURL")),
                uri(Xml.text(s, "eventSubURL")));
    }

    private static URI uri(String text) {
        if (text == null) return null;
        try {
            return new URI(text.replace(" ", "%20"));
        } catch (Exception e) {
            return null;
        }
    }
}
