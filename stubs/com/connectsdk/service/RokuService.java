// Stand-in for Connect SDK's RokuService (not served by Maven Central): the members this project calls, speaking Roku's External Control Protocol.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Roku TVs found over SSDP (search target roku:ecp). Commands are ECP POSTs to
 * http://ip:port/ (port from the description's LOCATION, 8060 if unknown): keypress/<Key>,
 * keypress/Lit_<char> for text, launch/<appId> (YouTube 837, Netflix 12), sent in order on one
 * background thread. ECP has one mute key and one play/pause key: both toggle, and the mute
 * state can't be read.
 */
public class RokuService extends DeviceService implements KeyControl, VolumeControl, TVControl, MediaControl,
        PowerControl, TextInputControl, Launcher {
    public static final String ID = "Roku";
    public static final int DEFAULT_PORT = 8060;
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RokuService-ecp");
        t.setDaemon(true);
        return t;
    });

    public RokuService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "roku:ecp");
    }

    private <T> void post(String path, ResponseListener<T> listener, T result) {
        ServiceDescription d = getServiceDescription();
        int port = d.getPort() > 0 ? d.getPort() : DEFAULT_PORT;
        SENDER.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL("http://" + d.getIpAddress() + ":" + port + "/" + path).openConnection();
                c.setRequestMethod("POST");
                c.setConnectTimeout(4000);
                c.setReadTimeout(4000);
                try {
                    int code = c.getResponseCode();
                    if (code >= 300) throw new IOException("HTTP " + code + " for " + path);
                } finally {
                    c.disconnect();
                }
                Util.postSuccess(listener, result);
            } catch (IOException e) {
                Util.postError(listener, new ServiceCommandError("Roku " + path + " failed: " + e.getMessage(), e));
            }
        });
    }

    private void key(String key, ResponseListener<Object> listener) {
        post("keypress/" + key, listener, null);
    }

    @Override public void up(ResponseListener<Object> listener) { key("Up", listener); }
    @Override public void down(ResponseListener<Object> listener) { key("Down", listener); }
    @Override public void left(ResponseListener<Object> listener) { key("Left", listener); }
    @Override public void right(ResponseListener<Object> listener) { key("Right", listener); }
    @Override public void ok(ResponseListener<Object> listener) { key("Select", listener); }
    @Override public void back(ResponseListener<Object> listener) { key("Back", listener); }
    @Override public void home(ResponseListener<Object> listener) { key("Home", listener); }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        key("Enter", listener); // ENTER is the only KeyCode
    }

    @Override public void volumeUp(ResponseListener<Object> listener) { key("VolumeUp", listener); }
    @Override public void volumeDown(ResponseListener<Object> listener) { key("VolumeDown", listener); }
    @Override public void setMute(boolean isMute, ResponseListener<Object> listener) { key("VolumeMute", listener); }
    @Override public void getMute(MuteListener listener) { reportUnsupported(listener, "getMute"); }
    @Override public void channelUp(ResponseListener<Object> listener) { key("ChannelUp", listener); }
    @Override public void channelDown(ResponseListener<Object> listener) { key("ChannelDown", listener); }
    @Override public void play(ResponseListener<Object> listener) { key("Play", listener); }
    @Override public void pause(ResponseListener<Object> listener) { key("Play", listener); }
    @Override public void powerOff(ResponseListener<Object> listener) { key("PowerOff", listener); }

    @Override
    public void getPosition(PositionListener listener) {
        reportUnsupported(listener, "getPosition");
    }

    @Override
    public void sendText(String input) {
        if (input == null) return;
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            i += Character.charCount(cp);
            key("Lit_" + URLEncoder.encode(new String(Character.toChars(cp)), StandardCharsets.UTF_8).replace("+", "%20"), null);
        }
    }

    @Override public void sendDelete() { key("Backspace", null); }
    @Override public void sendEnter() { key("Enter", null); }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        post("launch/" + appId, listener, new LaunchSession(appId));
    }

    /**
     * The contentId argument is ignored, so only the app's start screen opens; Connect SDK's
     * launchYouTube hands the content id to the app so that video plays.
     */
    @Override public void launchYouTube(String contentId, AppLaunchListener listener) { launchApp("837", listener); }
    /**
     * As with YouTube, contentId is dropped here, while Connect SDK passes it on to the Netflix
     * app.
     */
    @Override public void launchNetflix(String contentId, AppLaunchListener listener) { launchApp("12", listener); }
}
