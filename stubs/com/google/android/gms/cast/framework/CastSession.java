// Stand-in for Google Cast's CastSession (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** A Cast session; while connected it offers a RemoteMediaClient that stands for the receiver's player. */
public class CastSession extends Session {
    private RemoteMediaClient remoteMediaClient;

    CastSession(String sessionId) {
        super(sessionId);
    }

    /** The media client of this session, or null while the session is not connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }

    @Override
    void onStateChanged(int state) {
        if (state == STATE_CONNECTED && remoteMediaClient == null) {
            remoteMediaClient = new RemoteMediaClient();
        } else if (state == STATE_ENDED && remoteMediaClient != null) {
            remoteMediaClient.release();
            remoteMediaClient = null;
        }
    }
}
