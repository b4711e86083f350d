// TV stand-in (test only): a Samsung Tizen TV on 127.0.0.1. It offers Samsung's
// RemoteControlReceiver search target over SSDP, describes itself at GET /api/v2/ (what the
// multiscreen Search probes) and opens the remote-control WebSocket
// /api/v2/channels/samsung.remote.control, where the user's answer on the TV is played by
// `allow`: true sends "ms.channel.connect", false "ms.channel.unauthorized", null nothing
// (the user has not answered yet). Point the app at it
// with Search.setRestPort(port()) and SamsungControlManager.port = port(). Records the messages
// received on the socket.
package standin.tv;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SamsungTv extends TvServer {
    public static final String SEARCH_TARGET = "urn:samsung.com:device:RemoteControlReceiver:1";
    public final String name;
    public volatile Boolean allow = true;
    public final List<String> messages = new CopyOnWriteArrayList<>();

    public SamsungTv(SsdpResponder ssdp, String name) throws IOException {
        this.name = name;
        ssdp.offer(SEARCH_TARGET, "samsung-" + Integer.toHexString(name.hashCode()), "http://127.0.0.1:" + port() + "/dmr");
    }

    @Override
    protected Reply http(String method, String path, Map<String, String> headers, String body) {
        if (path.equals("/api/v2/")) {
            return new Reply(200, "Content-Type: application/json\r\n", "{\"id\":\"uuid:samsung-" + Integer.toHexString(name.hashCode())
                    + "\",\"name\":\"" + name + "\",\"type\":\"Samsung SmartTV\",\"version\":\"2.0.25\","
                    + "\"uri\":\"http://127.0.0.1:" + port() + "/api/v2/\",\"device\":{\"modelName\":\"QE55Q60\"}}");
        }
        return new Reply(404, "", "");
    }

    @Override
    protected boolean acceptsWebSocket(String path) {
        return path.startsWith("/api/v2/channels/samsung.remote.control");
    }

    @Override
    protected void onOpen(String path, Ws ws) throws IOException {
        Boolean answer = allow;
        if (answer == null) return;
        ws.send(answer
                ? "{\"event\":\"ms.channel.connect\",\"data\":{\"id\":\"standin\",\"clients\":[]}}"
                : "{\"event\":\"ms.channel.unauthorized\"}");
    }

    @Override
    protected void onText(String path, Ws ws, String text) {
        messages.add(text);
    }
}
