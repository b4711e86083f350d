// Stand-in for Smaato SDK's SmaatoSdk (not served by Maven Central): only the members this project calls, written from its callers.
package com.smaato.sdk.core;

import android.app.Application;

/** init() keeps the publisher id and config; nothing is contacted. */
public final class SmaatoSdk {
    private static volatile String publisherId;
    private static volatile Config config;

    private SmaatoSdk() {
    }

    public static void init(Application application, String publisherId) {
        init(application, Config.builder().build(), publisherId);
    }

    public static void init(Application application, Config config, String publisherId) {
        SmaatoSdk.config = config;
        SmaatoSdk.publisherId = publisherId;
    }

    /** Null until init(). */
    public static String getPublisherId() {
        return publisherId;
    }

    /** Stand-in only: the config given to init(), or null. */
    public static Config getConfig() {
        return config;
    }

    /** Stand-in only: whether init() was called. */
    public static boolean isInitialized() {
        return publisherId != null;
    }
}
