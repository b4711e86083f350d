// Stand-in for Google Cast's Session (not served by Maven Central): base type of CastSession, needed by SessionManagerListener's type bound.
package com.google.android.gms.cast.framework;

/** A session with a receiver device. Its state is changed only by SessionManager. */
public abstract class Session {
    static final int STATE_CONNECTING = 1;
    static final int STATE_CONNECTED = 2;
    static final int STATE_ENDING = 3;
    static final int STATE_ENDED = 4;

    private final String sessionId;
    private int state = STATE_CONNECTING;

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    final void setState(int state) {
        this.state = state;
        onStateChanged(state);
    }

    void onStateChanged(int state) {
    }
}
