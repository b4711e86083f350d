// TV stand-in (test only): a Roku TV's External Control Protocol (ECP) on 127.0.0.1, the protocol
// co.solvaza.remoteSDK.roku.RokuRemoteAPI speaks. POST /keypress/<key>, /launch/<app> and
// /input/<app>?... (the media player channel: t=p photo, t=v video, u=<url>) answer 200; "play"
// toggles the player between play and pause; GET /query/media-player answers the player XML with
// position and duration. Point the app at it with RokuRemoteAPI.port = port() and a device at
// 127.0.0.1. Every request line is in requests; the media URLs it was sent are in mediaUrls;
// inputStatus makes it refuse media launches. Built with an SsdpResponder, it also offers the
// "roku:ecp" search target with LOCATION http://127.0.0.1:port()/ and answers GET / with its
// device description, as Connect SDK's discovery finds a Roku.
package standin.tv;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RokuTv extends TvServer {
    public final List<String> mediaUrls = new CopyOnWriteArrayList<>();
    /** "none", "play" or "pause". */
    public volatile String state = "none";
    public volatile long positionMs = 12000;
    public volatile long durationMs = 60000;
    /** HTTP status answered to /input (media launch); a test sets e.g. 503 for a TV that refuses. */
    public volatile int inputStatus = 200;

    private String name = "Roku";

    public RokuTv() throws IOException {
    }

    public RokuTv(SsdpResponder ssdp, String name) throws IOException {
        this.name = name;
        ssdp.offer("roku:ecp", "roku-" + Integer.toHexString(name.hashCode()), "http://127.0.0.1:" + port() + "/");
    }

    @Override
    protected Reply http(String method, String path, Map<String, String> headers, String body) {
        if (method.equals("GET") && path.equals("/query/media-player")) {
            return new Reply(200, "Content-Type: text/xml\r\n", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
                    + "<player error=\"false\" state=\"" + state + "\"><plugin bandwidth=\"10000000 bps\" id=\"15985\" name=\"Play on Roku\"/>"
                    + "<format audio=\"aac\" captions=\"none\" container=\"mp4\" drm=\"none\" video=\"mpeg4_10b\"/>"
                    + "<position>" + positionMs + " ms</position><duration>" + durationMs + " ms</duration></player>");
        }
        if (method.equals("GET") && path.equals("/")) {
            return new Reply(200, "Content-Type: text/xml\r\n", "<?xml version=\"1.0\"?>"
                    + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:roku-com:device:player:1-0</deviceType><friendlyName>" + name
                    + "</friendlyName><manufacturer>Roku</manufacturer><modelName>Roku TV</modelName></device></root>");
        }
        if (!method.equals("POST")) return new Reply(404, "", "");
        if (path.startsWith("/input/")) {
            for (String param : path.substring(path.indexOf('?') + 1).split("&")) {
                if (param.startsWith("u=")) mediaUrls.add(URLDecoder.decode(param.substring(2), StandardCharsets.UTF_8));
            }
            if (inputStatus != 200) return new Reply(inputStatus, "", "");
            state = "play";
            return new Reply(200, "", "");
        }
        if (path.equals("/keypress/play") || path.equals("/keypress/Play")) {
            if (!state.equals("none")) state = state.equals("play") ? "pause" : "play";
            return new Reply(200, "", "");
        }
        if (path.startsWith("/keypress/") || path.startsWith("/launch/")) return new Reply(200, "", "");
        return new Reply(404, "", "");
    }
}
