// Stand-in for Connect SDK's WebOSTVService (not served by Maven Central): the members this project calls, speaking LG webOS's SSAP over a WebSocket.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * LG webOS TVs found over SSDP (search target webos-second-screen). Connecting opens the TV's
 * SSAP socket (ws://ip:port/) and registers: a TV that doesn't know the client key asks its user
 * (PROMPT, reported as FIRST_SCREEN pairing) and answers "registered" with a key, kept for this
 * run by the device's uuid. Commands are SSAP requests ("ssap://..." uri and JSON payload),
 * answered by id. Keys and pointer moves go over the pointer input socket the TV hands out.
 * Media opens in the TV's media viewer; its position is asked with media.controls/getPosition.
 */
public class WebOSTVService extends DeviceService implements KeyControl, VolumeControl, TVControl, MediaControl,
        PowerControl, TextInputControl, Launcher, MediaPlayer, MouseControl {
    public static final String ID = "webOS TV";
    /** Port of the TV's SSAP socket; settable so a test can point it at a stand-in. */
    public static int port = 3000;
    private static final String REGISTER_ID = "register_0";
    /**
     * Client keys live only in this static map for the life of the process, so after a restart the
     * TV prompts its user again; Connect SDK instead keeps the key in the service's config, which
     * its device store saves.
     */
    private static final Map<String, String> CLIENT_KEYS = new ConcurrentHashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(4, TimeUnit.SECONDS)
            .build();

    private final AtomicInteger nextId = new AtomicInteger();
    private final Map<String, ResponseListener<JSONObject>> pending = new ConcurrentHashMap<>();
    private final List<Consumer<WebSocket>> waitingForPointer = new ArrayList<>();
    private volatile WebSocket socket;
    private WebSocket pointer;
    private volatile boolean registered;

    public WebOSTVService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:lge-com:service:webos-second-screen:1");
    }

    @Override
    public void connect() {
        ServiceDescription d = getServiceDescription();
        Request request = new Request.Builder().url("ws://" + d.getIpAddress() + ":" + port + "/").build();
        socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                try {
                    JSONObject payload = new JSONObject()
                            .put("pairingType", "PROMPT")
                            .put("manifest", new JSONObject().put("manifestVersion", 1).put("permissions", new JSONArray()
                                    .put("LAUNCH").put("CONTROL_AUDIO").put("CONTROL_POWER").put("CONTROL_INPUT_TV")
                                    .put("CONTROL_INPUT_TEXT").put("CONTROL_MOUSE_AND_KEYBOARD")
                                    .put("CONTROL_INPUT_MEDIA_PLAYBACK").put("READ_INPUT_DEVICE_LIST")));
                    String key = CLIENT_KEYS.get(String.valueOf(d.getUUID()));
                    if (key != null) payload.put("client-key", key);
                    webSocket.send(new JSONObject().put("type", "register").put("id", REGISTER_ID)
                            .put("payload", payload).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                onSsapMessage(webSocket, text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed(webSocket, new ServiceCommandError("webOS TV at " + d.getIpAddress() + ": " + t.getMessage(), t));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(webSocket, null);
            }
        });
    }

    private void onSsapMessage(WebSocket webSocket, String text) {
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            Util.log("WebOSTVService", "not SSAP: " + text);
            return;
        }
        String type = message.optString("type");
        String id = message.optString("id");
        JSONObject payload = message.optJSONObject("payload");
        if (REGISTER_ID.equals(id)) {
            if ("registered".equals(type)) {
                CLIENT_KEYS.put(String.valueOf(getServiceDescription().getUUID()), payload.optString("client-key"));
                registered = true;
                reportConnected();
            } else if ("error".equals(type)) {
                socket = null;
                webSocket.close(1000, null);
                reportConnectionFailure(new ServiceCommandError("webOS TV pairing failed: " + message.optString("error")));
            } else if (payload != null && "PROMPT".equals(payload.optString("pairingType"))) {
                reportPairingRequired(PairingType.FIRST_SCREEN);
            }
            return;
        }
        ResponseListener<JSONObject> listener = pending.remove(id);
        if (listener == null) return;
        if ("error".equals(type)) {
            listener.onError(new ServiceCommandError("webOS TV: " + message.optString("error")));
        } else {
            listener.onSuccess(payload != null ? payload : new JSONObject());
        }
    }

    private void closed(WebSocket webSocket, ServiceCommandError error) {
        if (webSocket != socket) return;
        socket = null;
        boolean wasRegistered = registered;
        registered = false;
        synchronized (this) {
            if (pointer != null) pointer.cancel();
            pointer = null;
        }
        for (String id : pending.keySet()) {
            ResponseListener<JSONObject> l = pending.remove(id);
            if (l != null) l.onError(new ServiceCommandError("webOS TV connection closed"));
        }
        if (wasRegistered) reportDisconnected(error);
        else reportConnectionFailure(error != null ? error : new ServiceCommandError("webOS TV closed the connection"));
    }

    @Override
    public void disconnect() {
        WebSocket s = socket;
        socket = null;
        registered = false;
        synchronized (this) {
            if (pointer != null) pointer.close(1000, null);
            pointer = null;
        }
        if (s != null) s.close(1000, null);
        super.disconnect();
    }

    @Override
    public void cancelPairing() {
        WebSocket s = socket;
        socket = null;
        if (s != null) s.close(1000, null);
    }

    /** Sends an SSAP request; the listener gets the answer's payload on the socket's thread. */
    private void request(String uri, JSONObject payload, ResponseListener<JSONObject> listener) {
        WebSocket s = socket;
        if (s == null || !registered) {
            listener.onError(new ServiceCommandError("webOS TV is not connected"));
            return;
        }
        String id = "req_" + nextId.incrementAndGet();
        pending.put(id, listener);
        try {
            JSONObject message = new JSONObject().put("type", "request").put("id", id).put("uri", uri);
            if (payload != null) message.put("payload", payload);
            if (!s.send(message.toString())) throw new IllegalStateException("socket closed");
        } catch (JSONException | IllegalStateException e) {
            pending.remove(id);
            listener.onError(new ServiceCommandError("webOS TV " + uri + ": " + e.getMessage(), e));
        }
    }

    /** A request whose answer goes to a Connect SDK listener on the main thread, as result(payload). */
    private <T> void command(String uri, JSONObject payload, ResponseListener<T> listener, java.util.function.Function<JSONObject, T> result) {
        request(uri, payload, new ResponseListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject answer) {
                Util.postSuccess(listener, result.apply(answer));
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
    }

    private void command(String uri, JSONObject payload, ResponseListener<Object> listener) {
        command(uri, payload, listener, answer -> answer);
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** Runs action with the pointer input socket, asking the TV for it first. */
    private void withPointer(Consumer<WebSocket> action, ResponseListener<Object> listener) {
        synchronized (this) {
            if (pointer != null) {
                action.accept(pointer);
                return;
            }
            waitingForPointer.add(action);
            if (waitingForPointer.size() > 1) return;
        }
        request("ssap://com.webos.service.networkinput/getPointerInputSocket", null, new ResponseListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject answer) {
                List<Consumer<WebSocket>> actions;
                synchronized (WebOSTVService.this) {
                    pointer = CLIENT.newWebSocket(new Request.Builder().url(answer.optString("socketPath")).build(),
                            new WebSocketListener() {
                            });
                    actions = new ArrayList<>(waitingForPointer);
                    waitingForPointer.clear();
                }
                for (Consumer<WebSocket> a : actions) a.accept(pointer);
            }

            @Override
            public void onError(ServiceCommandError error) {
                synchronized (WebOSTVService.this) {
                    waitingForPointer.clear();
                }
                Util.postError(listener, error);
            }
        });
    }

    private void button(String name, ResponseListener<Object> listener) {
        withPointer(p -> {
            if (p.send("type:button\nname:" + name + "\n\n")) Util.postSuccess(listener, null);
            else Util.postError(listener, new ServiceCommandError("webOS TV pointer socket closed"));
        }, listener);
    }

    @Override public void up(ResponseListener<Object> listener) { button("UP", listener); }
    @Override public void down(ResponseListener<Object> listener) { button("DOWN", listener); }
    @Override public void left(ResponseListener<Object> listener) { button("LEFT", listener); }
    @Override public void right(ResponseListener<Object> listener) { button("RIGHT", listener); }
    @Override public void ok(ResponseListener<Object> listener) { button("ENTER", listener); }
    @Override public void back(ResponseListener<Object> listener) { button("BACK", listener); }
    @Override public void home(ResponseListener<Object> listener) { button("HOME", listener); }
    @Override public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) { button(keyCode.name(), listener); }

    @Override
    public void move(double dx, double dy) {
        withPointer(p -> p.send("type:move\ndx:" + dx + "\ndy:" + dy + "\ndown:0\n\n"), null);
    }

    @Override public void volumeUp(ResponseListener<Object> listener) { command("ssap://audio/volumeUp", null, listener); }
    @Override public void volumeDown(ResponseListener<Object> listener) { command("ssap://audio/volumeDown", null, listener); }
    @Override public void setMute(boolean isMute, ResponseListener<Object> listener) { command("ssap://audio/setMute", json("mute", isMute), listener); }
    @Override public void getMute(MuteListener listener) { command("ssap://audio/getMute", null, listener, answer -> answer.optBoolean("mute")); }
    @Override public void channelUp(ResponseListener<Object> listener) { command("ssap://tv/channelUp", null, listener); }
    @Override public void channelDown(ResponseListener<Object> listener) { command("ssap://tv/channelDown", null, listener); }
    @Override public void powerOff(ResponseListener<Object> listener) { command("ssap://system/turnOff", null, listener); }
    @Override public void play(ResponseListener<Object> listener) { command("ssap://media.controls/play", null, listener); }
    @Override public void pause(ResponseListener<Object> listener) { command("ssap://media.controls/pause", null, listener); }

    @Override
    public void getPosition(PositionListener listener) {
        command("ssap://media.controls/getPosition", null, listener, answer -> answer.optLong("position"));
    }

    @Override public void sendText(String input) { command("ssap://com.webos.service.ime/insertText", json("text", input, "replace", 0), null); }
    @Override public void sendDelete() { command("ssap://com.webos.service.ime/deleteCharacters", json("count", 1), null); }
    @Override public void sendEnter() { command("ssap://com.webos.service.ime/sendEnterKey", null, null); }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        command("ssap://system.launcher/launch", json("id", appId), listener, answer -> new LaunchSession(appId));
    }

    /**
     * The contentId argument is ignored, so the app opens without the asked-for video; Connect
     * SDK's launchYouTube passes the content id to the app.
     */
    @Override public void launchYouTube(String contentId, AppLaunchListener listener) { launchApp("youtube.leanback.v4", listener); }
    /**
     * contentId is dropped here too, unlike Connect SDK, which forwards it to the Netflix app.
     */
    @Override public void launchNetflix(String contentId, AppLaunchListener listener) { launchApp("netflix", listener); }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        openMedia(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        openMedia(mediaInfo, shouldLoop, listener);
    }

    private void openMedia(MediaInfo mediaInfo, boolean loop, LaunchListener listener) {
        JSONObject payload = json("target", mediaInfo.getUrl(), "mimeType", mediaInfo.getMimeType(),
                "title", mediaInfo.getTitle(), "description", mediaInfo.getDescription(), "iconSrc", mediaInfo.getIcon(),
                "loop", loop);
        command("ssap://media.viewer/open", payload, listener,
                answer -> new MediaLaunchObject(new LaunchSession(answer.optString("sessionId")), this));
    }
}
