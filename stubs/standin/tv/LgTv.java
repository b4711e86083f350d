// TV stand-in (test only): an LG webOS TV on 127.0.0.1. It offers the webos-second-screen search
// target over SSDP with a UPnP device description, and speaks SSAP on its WebSocket "/": a
// register with a client key it gave before is registered at once; otherwise it answers the
// PROMPT pairing response and then the user's answer on the TV, played by `allow` (true:
// "registered" with a new client key; false: error "403 User denied access"; null: nothing).
// Each request is recorded in commands as "uri payload" and answered with returnValue true
// (media.viewer/open with a sessionId, media.controls/getPosition with `position`, audio/setMute
// setting and audio/getMute answering `mute`, getPointerInputSocket with the socket "/pointer"
// on this server, whose messages go to pointer as "type:button name:UP"). Point the app at it
// with WebOSTVService.port = port().
package standin.tv;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LgTv extends TvServer {
    public static final String SEARCH_TARGET = "urn:lge-com:service:webos-second-screen:1";
    public final String name;
    public final String uuid;
    public volatile Boolean allow = true;
    public volatile long position = 4000;
    public volatile boolean mute;
    public final List<String> commands = new CopyOnWriteArrayList<>();
    public final List<String> pointer = new CopyOnWriteArrayList<>();
    /** How often the TV asked its user to allow the app. */
    public final List<String> prompts = new CopyOnWriteArrayList<>();
    private final List<String> clientKeys = new CopyOnWriteArrayList<>();

    public LgTv(SsdpResponder ssdp, String name) throws IOException {
        this.name = name;
        this.uuid = "lg-" + Integer.toHexString(name.hashCode());
        ssdp.offer(SEARCH_TARGET, uuid, "http://127.0.0.1:" + port() + "/description.xml");
    }

    @Override
    protected Reply http(String method, String path, Map<String, String> headers, String body) {
        if (path.equals("/description.xml")) {
            return new Reply(200, "Content-Type: text/xml\r\n", "<?xml version=\"1.0\"?>"
                    + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:schemas-upnp-org:device:Basic:1</deviceType>"
                    + "<friendlyName>" + name + "</friendlyName><manufacturer>LG Electronics</manufacturer>"
                    + "<modelName>OLED55C1</modelName><UDN>uuid:" + uuid + "</UDN></device></root>");
        }
        return new Reply(404, "", "");
    }

    @Override
    protected boolean acceptsWebSocket(String path) {
        return path.equals("/") || path.equals("/pointer");
    }

    @Override
    protected void onText(String path, Ws ws, String text) throws IOException {
        if (path.equals("/pointer")) {
            pointer.add(text.trim().replace('\n', ' '));
            return;
        }
        try {
            JSONObject message = new JSONObject(text);
            String id = message.getString("id");
            JSONObject payload = message.optJSONObject("payload");
            if (message.getString("type").equals("register")) {
                String key = payload.optString("client-key");
                if (!clientKeys.contains(key)) {
                    prompts.add(id);
                    ws.send(new JSONObject().put("type", "response").put("id", id)
                            .put("payload", new JSONObject().put("pairingType", "PROMPT").put("returnValue", true)).toString());
                    Boolean answer = allow;
                    if (answer == null) return;
                    if (!answer) {
                        ws.send(new JSONObject().put("type", "error").put("id", id).put("error", "403 User denied access").toString());
                        return;
                    }
                    key = "key-" + uuid + "-" + clientKeys.size();
                    clientKeys.add(key);
                }
                ws.send(new JSONObject().put("type", "registered").put("id", id)
                        .put("payload", new JSONObject().put("client-key", key)).toString());
                return;
            }
            String uri = message.getString("uri");
            commands.add(uri + (payload != null ? " " + payload : ""));
            JSONObject answer = new JSONObject().put("returnValue", true);
            if (uri.endsWith("/getPointerInputSocket")) answer.put("socketPath", "ws://127.0.0.1:" + port() + "/pointer");
            if (uri.endsWith("media.viewer/open")) answer.put("sessionId", "viewer-" + commands.size());
            if (uri.endsWith("media.controls/getPosition")) answer.put("position", position);
            if (uri.endsWith("audio/setMute")) mute = payload.getBoolean("mute");
            if (uri.endsWith("audio/getMute")) answer.put("mute", mute);
            ws.send(new JSONObject().put("type", "response").put("id", id).put("payload", answer).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
