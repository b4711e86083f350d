// Stand-in for Firebase Analytics' FirebaseAnalytics (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Records in memory what the app logs, for tests to read: {@link #getLoggedEvents()} and
 * {@link #getUserProperties()}. An event whose name is not valid (1-40 letters, digits or
 * underscores, starting with a letter, no reserved prefix firebase_, google_ or ga_) is dropped,
 * as the real SDK drops it; so is every event while collection is disabled.
 */
public final class FirebaseAnalytics {
    private static final Pattern VALID_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private static volatile FirebaseAnalytics instance;

    private static final List<LoggedEvent> LOGGED_EVENTS = new ArrayList<>();
    private static final Map<String, String> USER_PROPERTIES = new LinkedHashMap<>();
    private static String userId;
    private static boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    /** Records the event with a copy of its parameters (null params give an empty Bundle). */
    public void logEvent(String name, Bundle params) {
        if (!isValidName(name)) {
            return;
        }
        synchronized (FirebaseAnalytics.class) {
            if (!collectionEnabled) {
                return;
            }
            LOGGED_EVENTS.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** A null value removes the property. */
    public void setUserProperty(String name, String value) {
        if (!isValidName(name)) {
            return;
        }
        synchronized (FirebaseAnalytics.class) {
            if (value == null) {
                USER_PROPERTIES.remove(name);
            } else {
                USER_PROPERTIES.put(name, value);
            }
        }
    }

    public void setUserId(String id) {
        synchronized (FirebaseAnalytics.class) {
            userId = id;
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        synchronized (FirebaseAnalytics.class) {
            collectionEnabled = enabled;
        }
    }

    private static boolean isValidName(String name) {
        if (name == null || !VALID_NAME.matcher(name).matches()) {
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    // ---- for tests ----

    /** Every event recorded so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (FirebaseAnalytics.class) {
            return Collections.unmodifiableList(new ArrayList<>(LOGGED_EVENTS));
        }
    }

    public static Map<String, String> getUserProperties() {
        synchronized (FirebaseAnalytics.class) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(USER_PROPERTIES));
        }
    }

    public static String getRecordedUserId() {
        synchronized (FirebaseAnalytics.class) {
            return userId;
        }
    }

    /** Forgets events, user properties and user id; re-enables collection. */
    public static void clearRecorded() {
        synchronized (FirebaseAnalytics.class) {
            LOGGED_EVENTS.clear();
            USER_PROPERTIES.clear();
            userId = null;
            collectionEnabled = true;
        }
    }

    /** One logged event. */
    public static final class LoggedEvent {
        private final String name;
        private final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public Bundle getParams() {
            return params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public static class Event {
        public static final String AD_IMPRESSION = "ad_impression";
        public static final String PURCHASE = "purchase";

        protected Event() {
        }
    }

    public static class Param {
        public static final String AD_PLATFORM = "ad_platform";
        public static final String AD_SOURCE = "ad_source";
        public static final String AD_FORMAT = "ad_format";
        public static final String AD_UNIT_NAME = "ad_unit_name";
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";

        protected Param() {
        }
    }
}
