// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Keeps defaults, fetched and active values in memory. fetch() takes the values set through
 * {@link StandIn} at once (the minimum fetch interval is not applied); activate() makes them
 * active. Every returned Task is already complete, so its listeners run at once on the caller's
 * thread. Getters read the active value, then the default, then the static default.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new LinkedHashMap<>();
    private final Map<String, String> active = new LinkedHashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        // The app argument is ignored and every caller shares one instance, while the real SDK
        // keeps a separate instance for each FirebaseApp.
        return getInstance();
    }

    static synchronized void dropInstance() {
        instance = null;
    }

    /** byte[] as UTF-8 text, everything else through String.valueOf. */
    static String asConfigString(Object value) {
        if (value instanceof byte[]) {
            return new String((byte[]) value, StandardCharsets.UTF_8);
        }
        return String.valueOf(value);
    }

    // ---- settings and defaults ----

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are only stored: no fetch here reads the interval or the timeout, whereas
        // the real SDK applies both when fetching.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Replaces the defaults; values are kept as strings. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        if (defaultsMap != null) {
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                if (e.getValue() != null) {
                    defaults.put(e.getKey(), asConfigString(e.getValue()));
                }
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with an XML resource of the form
     * &lt;defaultsMap&gt;&lt;entry&gt;&lt;key&gt;k&lt;/key&gt;&lt;value&gt;v&lt;/value&gt;&lt;/entry&gt;...&lt;/defaultsMap&gt;,
     * read through the default FirebaseApp's context. The task fails when there is no context or
     * the resource cannot be read.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (context == null) {
            return Tasks.forException(new IllegalStateException(
                    "No application context: initialize FirebaseApp with a context first."));
        }
        Map<String, String> parsed = new LinkedHashMap<>();
        try {
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            try {
                String tag = null;
                String key = null;
                String value = null;
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName())) {
                            if (key != null) {
                                parsed.put(key, value == null ? "" : value);
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    }
                    event = parser.next();
                }
            } finally {
                parser.close();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    // ---- fetch and activate ----

    /** Takes the StandIn values; fails when StandIn.setFetchSucceeds(false). */
    public synchronized Task<Void> fetch() {
        if (!StandIn.fetchSucceeds()) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed (stand-in switch)."));
        }
        fetched = new LinkedHashMap<>(StandIn.remoteValues());
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The argument is ignored, while the real SDK uses it in place of the settings' interval
        // for this one fetch.
        return fetch();
    }

    /**
     * Makes the last fetched values active. True when that changed the active values; false when
     * nothing was fetched since the last activation or the values are the same.
     */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        // Freshness is judged by comparing values, so a new fetch with identical values still
        // activates but yields false; the real SDK compares fetch times instead and would yield
        // true for it.
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(changed);
    }

    /** fetch() then activate(); the result is activate()'s. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Task<Void> fetchTask = fetch();
        if (!fetchTask.isSuccessful()) {
            return Tasks.forException(fetchTask.getException());
        }
        return activate();
    }

    // ---- getters ----

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized long getLong(String key) {
        Long v = parseLong(active.get(key));
        if (v == null) {
            v = parseLong(defaults.get(key));
        }
        return v != null ? v : DEFAULT_VALUE_FOR_LONG;
    }

    public synchronized double getDouble(String key) {
        Double v = parseDouble(active.get(key));
        if (v == null) {
            v = parseDouble(defaults.get(key));
        }
        return v != null ? v : DEFAULT_VALUE_FOR_DOUBLE;
    }

    public synchronized boolean getBoolean(String key) {
        Boolean v = parseBoolean(active.get(key));
        if (v == null) {
            v = parseBoolean(defaults.get(key));
        }
        return v != null ? v : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) {
            return new Value(active.get(key), VALUE_SOURCE_REMOTE);
        }
        if (defaults.containsKey(key)) {
            return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    /** Every key with a default or an active value. */
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Set<String> keys = new TreeSet<>(defaults.keySet());
        keys.addAll(active.keySet());
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        for (String key : keys) {
            all.put(key, getValue(key));
        }
        return Collections.unmodifiableMap(all);
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        Set<String> all = new HashSet<>(defaults.keySet());
        all.addAll(active.keySet());
        for (String key : all) {
            if (prefix == null || key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    // ---- conversions ----

    private static Long parseLong(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double parseDouble(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Boolean parseBoolean(String s) {
        if (s == null) {
            return null;
        }
        if (TRUE_REGEX.matcher(s).matches()) {
            return true;
        }
        if (FALSE_REGEX.matcher(s).matches()) {
            return false;
        }
        return null;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return source == VALUE_SOURCE_STATIC ? DEFAULT_VALUE_FOR_STRING : value;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_LONG;
            }
            Long v = parseLong(value);
            if (v == null) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.");
            }
            return v;
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_DOUBLE;
            }
            Double v = parseDouble(value);
            if (v == null) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.");
            }
            return v;
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_BOOLEAN;
            }
            Boolean v = parseBoolean(value);
            if (v == null) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
            }
            return v;
        }

        @Override
        public byte[] asByteArray() {
            return source == VALUE_SOURCE_STATIC ? DEFAULT_VALUE_FOR_BYTE_ARRAY : value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public int getSource() {
            return source;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
