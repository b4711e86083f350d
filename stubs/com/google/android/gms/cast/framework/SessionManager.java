// Stand-in for Google Cast's SessionManager (not served by Maven Central): only the members this project calls, written from its callers,
// plus startCastSession/endCurrentSessionWithError so a test can play the part of the user picking or losing a receiver.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the current session and the registered listeners. No session exists until a caller
 * starts one with {@link #startCastSession()}.
 */
public class SessionManager {
    private static final class Registration {
        final SessionManagerListener<? extends Session> listener;
        final Class<? extends Session> sessionClass;

        Registration(SessionManagerListener<? extends Session> listener, Class<? extends Session> sessionClass) {
            this.listener = listener;
            this.sessionClass = sessionClass;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();
    private Session currentSession;

    SessionManager() {
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public CastSession getCurrentCastSession() {
        return currentSession instanceof CastSession ? (CastSession) currentSession : null;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) {
            throw new IllegalArgumentException("SessionManagerListener can't be null");
        }
        if (sessionClass == null) {
            throw new IllegalArgumentException("SessionClass can't be null");
        }
        synchronized (registrations) {
            for (Registration r : registrations) {
                if (r.listener == listener && r.sessionClass == sessionClass) {
                    return;
                }
            }
            registrations.add(new Registration(listener, sessionClass));
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if (r.listener == listener && r.sessionClass == sessionClass) {
                    registrations.remove(i);
                }
            }
        }
    }

    /**
     * Starts a new Cast session with the receiver (ending the current one first) and reports
     * onSessionStarting then onSessionStarted to the listeners. Returns the connected session.
     */
    public CastSession startCastSession() {
        if (currentSession != null) {
            endSession(0);
        }
        CastSession session = new CastSession(UUID.randomUUID().toString());
        currentSession = session;
        dispatch(session, (l, s) -> l.onSessionStarting(s));
        session.setState(Session.STATE_CONNECTED);
        dispatch(session, (l, s) -> l.onSessionStarted(s, s.getSessionId()));
        return session;
    }

    /** Ends the current session normally (status code 0); does nothing when there is none. */
    public void endCurrentSession(boolean stopCasting) {
        if (currentSession != null) {
            endSession(0);
        }
    }

    /**
     * Ends the current session as if the connection was lost with the given Cast status code,
     * which listeners receive in onSessionEnded. Does nothing when there is no session.
     */
    public void endCurrentSessionWithError(int castStatusCode) {
        if (currentSession != null) {
            endSession(castStatusCode);
        }
    }

    private void endSession(int statusCode) {
        Session session = currentSession;
        session.setState(Session.STATE_ENDING);
        dispatch(session, (l, s) -> l.onSessionEnding(s));
        session.setState(Session.STATE_ENDED);
        currentSession = null;
        dispatch(session, (l, s) -> l.onSessionEnded(s, statusCode));
    }

    private interface Call {
        void run(SessionManagerListener<Session> listener, Session session);
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Session session, Call call) {
        List<Registration> snapshot;
        synchronized (registrations) {
            snapshot = new ArrayList<>(registrations);
        }
        for (Registration r : snapshot) {
            if (r.sessionClass.isInstance(session)) {
                call.run((SessionManagerListener<Session>) r.listener, session);
            }
        }
    }
}
