// TV stand-in (test only): a TV's DLNA MediaRenderer on 127.0.0.1 (what Samsung TVs offer for
// casting media). It offers urn:schemas-upnp-org:device:MediaRenderer:1 over SSDP, describes
// itself at GET /dmr.xml (friendly name, AVTransport and RenderingControl services) and answers
// the AVTransport SOAP actions at POST /upnp/control/AVTransport1: SetAVTransportURI, Play, Pause,
// Stop and GetPositionInfo (12 s of 60 s). Point Cling's control point at the SSDP responder with
// ControlPointImpl.setSsdpAddress("127.0.0.1", ssdp.port()). Records each action name in actions,
// the URIs it was given in uris, and the transport state ("STOPPED", "PLAYING", "PAUSED_PLAYBACK").
package standin.tv;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DlnaRendererTv extends TvServer {
    public static final String SEARCH_TARGET = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String AV = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final Pattern URI = Pattern.compile("<CurrentURI>([^<]*)</CurrentURI>");
    public final String name;
    public final List<String> actions = new CopyOnWriteArrayList<>();
    public final List<String> uris = new CopyOnWriteArrayList<>();
    public volatile String state = "STOPPED";

    public DlnaRendererTv(SsdpResponder ssdp, String name) throws IOException {
        this.name = name;
        ssdp.offer(SEARCH_TARGET, udn(), "http://127.0.0.1:" + port() + "/dmr.xml");
    }

    private String udn() {
        return "dmr-" + Integer.toHexString(name.hashCode());
    }

    private static String service(String type, String id) {
        return "<service><serviceType>urn:schemas-upnp-org:service:" + type + ":1</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:" + type + "</serviceId><SCPDURL>/" + id + ".xml</SCPDURL>"
                + "<controlURL>/upnp/control/" + id + "</controlURL><eventSubURL>/upnp/event/" + id + "</eventSubURL></service>";
    }

    @Override
    protected Reply http(String method, String path, Map<String, String> headers, String body) {
        String xml = "Content-Type: text/xml; charset=\"utf-8\"\r\n";
        if (method.equals("GET") && path.equals("/dmr.xml")) {
            return new Reply(200, xml, "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                    + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                    + "<deviceType>" + SEARCH_TARGET + "</deviceType><friendlyName>" + name + "</friendlyName>"
                    + "<manufacturer>Samsung Electronics</manufacturer><modelName>QE55Q60</modelName>"
                    + "<UDN>uuid:" + udn() + "</UDN><serviceList>" + service("AVTransport", "AVTransport1")
                    + service("RenderingControl", "RenderingControl1") + "</serviceList></device></root>");
        }
        String soapAction = headers.getOrDefault("soapaction", "");
        // The SCPD and RenderingControl URLs listed in /dmr.xml all get 404 here, whereas a real
        // renderer serves them.
        if (!method.equals("POST") || !path.equals("/upnp/control/AVTransport1") || !soapAction.contains(AV + "#")) {
            return new Reply(404, "", "");
        }
        // The InstanceID argument is never read, so any value is accepted, where a real
        // AVTransport answers error 718 for an unknown instance.
        String act = soapAction.substring(soapAction.indexOf('#') + 1).replace("\"", "");
        actions.add(act);
        String out = "";
        switch (act) {
            case "SetAVTransportURI":
                Matcher uri = URI.matcher(body);
                if (uri.find()) uris.add(uri.group(1).replace("&amp;", "&"));
                state = "STOPPED";
                break;
            case "Play": state = "PLAYING"; break;
            case "Pause": state = "PAUSED_PLAYBACK"; break;
            case "Stop": state = "STOPPED"; break;
            case "GetPositionInfo":
                // Always 12 s into a 60 s track whatever the state, unlike a real renderer, whose
                // RelTime follows playback.
                out = "<Track>1</Track><TrackDuration>0:01:00</TrackDuration><TrackURI>"
                        + (uris.isEmpty() ? "" : uris.get(uris.size() - 1).replace("&", "&amp;"))
                        + "</TrackURI><RelTime>0:00:12</RelTime><AbsTime>0:00:12</AbsTime>";
                break;
            default:
                return new Reply(500, xml, envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring>"
                        + "<detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>401</errorCode>"
                        + "<errorDescription>Invalid Action</errorDescription></UPnPError></detail></s:Fault>"));
        }
        return new Reply(200, xml, envelope("<u:" + act + "Response xmlns:u=\"" + AV + "\">" + out + "</u:" + act + "Response>"));
    }

    private static String envelope(String inner) {
        return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + inner + "</s:Body></s:Envelope>";
    }
}
