// Stand-in control panel for the Remote Config stand-in (not part of the real SDK): the "server" values a test sets, and whether fetches succeed.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a fetch returns. By default the server has no values, so after fetchAndActivate() the app
 * reads its defaults. Values are turned into strings as the defaults are.
 */
public final class StandIn {
    private StandIn() {
    }

    private static final Map<String, String> REMOTE_VALUES = new LinkedHashMap<>();
    private static boolean fetchSucceeds = true;

    /** Puts one value on the "server"; the next fetch brings it. A null value removes the key. */
    public static synchronized void setRemoteValue(String key, Object value) {
        if (value == null) {
            REMOTE_VALUES.remove(key);
        } else {
            REMOTE_VALUES.put(key, FirebaseRemoteConfig.asConfigString(value));
        }
    }

    /** Replaces all "server" values. */
    public static synchronized void setRemoteValues(Map<String, ?> values) {
        REMOTE_VALUES.clear();
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) {
                setRemoteValue(e.getKey(), e.getValue());
            }
        }
    }

    /** Whether fetches succeed (default true); false makes them fail with FirebaseRemoteConfigException. */
    public static synchronized void setFetchSucceeds(boolean succeeds) {
        fetchSucceeds = succeeds;
    }

    /** Clears the "server", lets fetches succeed, and drops the FirebaseRemoteConfig instance. */
    public static synchronized void reset() {
        REMOTE_VALUES.clear();
        fetchSucceeds = true;
        FirebaseRemoteConfig.dropInstance();
    }

    static synchronized boolean fetchSucceeds() {
        return fetchSucceeds;
    }

    static synchronized Map<String, String> remoteValues() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(REMOTE_VALUES));
    }
}
