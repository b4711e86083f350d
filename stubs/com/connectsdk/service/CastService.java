// Stand-in for Connect SDK's CastService (not served by Maven Central): the members this project calls, for Cast receivers found as MediaRouter routes.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.function.Consumer;

/**
 * A Google Cast receiver, found by CastDiscoveryProvider. The app reaches it through the Cast
 * session that selecting its MediaRouter route starts (CastManager), so connecting has no
 * protocol of its own: the service is ready at once. Play and pause go to that session's player.
 */
public class CastService extends DeviceService implements MediaControl {
    public static final String ID = "Chromecast";

    public CastService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "Chromecast");
    }

    @Override
    public void connect() {
        reportConnected();
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        withPlayer(listener, RemoteMediaClient::play);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        withPlayer(listener, RemoteMediaClient::pause);
    }

    @Override
    public void getPosition(PositionListener listener) {
        reportUnsupported(listener, "getPosition");
    }

    /** Runs the command on the current Cast session's player; the listener is told when no session is connected. */
    private void withPlayer(ResponseListener<Object> listener, Consumer<RemoteMediaClient> command) {
        CastContext context = CastContext.getSharedInstance();
        CastSession session = context == null ? null : context.getSessionManager().getCurrentCastSession();
        RemoteMediaClient player = session == null ? null : session.getRemoteMediaClient();
        if (player == null) {
            Util.postError(listener, new ServiceCommandError("No Cast session with " + getServiceName()));
            return;
        }
        command.accept(player);
        Util.postSuccess(listener, null);
    }
}
