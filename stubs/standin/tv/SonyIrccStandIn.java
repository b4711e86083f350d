// TV stand-in (test only): a Sony Bravia TV's remote keys, on top of SonyTv (registration and
// PIN): POST /sony/system getRemoteControllerInfo answers the IRCC code of each key name, and
// POST /sony/IRCC (SOAP X_SendIRCC, what SonyService sends per key) is recorded in keys by the
// key's name. POST /sony/appControl, with the auth cookie, lists YouTube and Netflix
// (getApplicationList), records the uri started (setActiveApp) in launched and the text form's
// content after each setTextForm in texts. Point the app at it with SonyService.port = port().
package standin.tv;

import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SonyIrccStandIn extends SonyTv {
    private static final String[] NAMES = {"Return", "Confirm", "Up", "Down", "Left", "Right", "Home",
            "Options", "VolumeUp", "VolumeDown", "Mute", "ChannelUp", "ChannelDown", "PowerOff"};
    /** IRCC code by key name. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** Names of the keys received, in order. */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    public final List<String> texts = new CopyOnWriteArrayList<>();
    public final List<String> launched = new CopyOnWriteArrayList<>();

    public SonyIrccStandIn(SsdpResponder ssdp, String name, String pin) throws IOException {
        super(ssdp, name, pin);
        for (int i = 0; i < NAMES.length; i++) {
            codes.put(NAMES[i], Base64.getEncoder().encodeToString(new byte[]{0, 0, 0, 1, 0, 0, 0, (byte) (i + 1), 3}));
        }
    }

    @Override
    protected Reply http(String method, String path, Map<String, String> headers, String body) {
        if (path.equals("/sony/system") && body.contains("getRemoteControllerInfo")) {
            StringBuilder list = new StringBuilder();
            for (Map.Entry<String, String> e : codes.entrySet()) {
                if (list.length() > 0) list.append(',');
                list.append("{\"name\":\"").append(e.getKey()).append("\",\"value\":\"").append(e.getValue()).append("\"}");
            }
            return new Reply(200, "Content-Type: application/json\r\n",
                    "{\"result\":[{\"bundled\":true,\"type\":\"RM-J1100\"},[" + list + "]],\"id\":10}");
        }
        if (path.equals("/sony/IRCC")) {
            for (Map.Entry<String, String> e : codes.entrySet()) {
                if (body.contains("<IRCCCode>" + e.getValue() + "</IRCCCode>")) {
                    keys.add(e.getKey());
                    return new Reply(200, "Content-Type: text/xml\r\n", "<?xml version=\"1.0\"?><s:Envelope/>");
                }
            }
            return new Reply(500, "", "");
        }
        if (path.equals("/sony/appControl")) {
            String cookie = headers.get("cookie");
            if (cookie == null || !cookie.startsWith("auth=")) return new Reply(403, "", "{\"error\":[403,\"Forbidden\"],\"id\":60}");
            if (body.contains("getApplicationList")) {
                return new Reply(200, "Content-Type: application/json\r\n", "{\"result\":[["
                        + "{\"title\":\"YouTube\",\"uri\":\"com.sony.dtv.youtube\"},"
                        + "{\"title\":\"Netflix\",\"uri\":\"com.sony.dtv.netflix\"}]],\"id\":60}");
            }
            try {
                org.json.JSONObject param = new org.json.JSONObject(body).getJSONArray("params").getJSONObject(0);
                if (body.contains("setActiveApp")) launched.add(param.getString("uri"));
                else if (body.contains("setTextForm")) texts.add(param.getString("text"));
                else return new Reply(404, "", "");
            } catch (org.json.JSONException e) {
                return new Reply(400, "", "");
            }
            return new Reply(200, "Content-Type: application/json\r\n", "{\"result\":[],\"id\":60}");
        }
        return super.http(method, path, headers, body);
    }
}
