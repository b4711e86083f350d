// TV stand-in (test only): a Sony Bravia TV on 127.0.0.1. It offers the ScalarWebAPI search
// target over SSDP with a UPnP device description, and answers the REST calls that
// co.solvaza.remoteSDK.sony.SonyService makes: POST /sony/accessControl (actRegister) asks for a
// PIN (401) until the request carries basic auth ":<pin>", then sets the auth cookie; a wrong PIN
// is 401 again. Point the app at it with SonyService.port = port(). Records pins tried.
package standin.tv;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SonyTv extends TvServer {
    public static final String SEARCH_TARGET = "urn:schemas-sony-com:service:ScalarWebAPI:1";
    public final String name;
    public final String uuid;
    public final String pin;
    public final List<String> pinsTried = new CopyOnWriteArrayList<>();

    public SonyTv(SsdpResponder ssdp, String name, String pin) throws IOException {
        this.name = name;
        this.pin = pin;
        this.uuid = "sony-" + Integer.toHexString(name.hashCode());
        ssdp.offer(SEARCH_TARGET, uuid, "http://127.0.0.1:" + port() + "/sony/description.xml");
    }

    @Override
    protected Reply http(String method, String path, Map<String, String> headers, String body) {
        if (path.equals("/sony/description.xml")) {
            return new Reply(200, "Content-Type: text/xml\r\n", "<?xml version=\"1.0\"?>"
                    + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                    + "<friendlyName>" + name + "</friendlyName><manufacturer>Sony Corporation</manufacturer>"
                    + "<modelName>KD-55X80J</modelName><UDN>uuid:" + uuid + "</UDN></device></root>");
        }
        if (path.equals("/sony/accessControl") && body.contains("actRegister")) {
            String auth = headers.get("authorization");
            if (auth == null) return new Reply(401, "", "{\"error\":[401,\"Unauthorized\"],\"id\":8}");
            String given = new String(Base64.getDecoder().decode(auth.substring("Basic ".length())), StandardCharsets.UTF_8);
            given = given.substring(given.indexOf(':') + 1);
            pinsTried.add(given);
            if (!given.equals(pin)) return new Reply(401, "", "{\"error\":[401,\"Unauthorized\"],\"id\":8}");
            return new Reply(200, "Set-Cookie: auth=standin" + uuid + "; Path=/sony/\r\n", "{\"result\":[],\"id\":8}");
        }
        return new Reply(404, "", "");
    }
}
