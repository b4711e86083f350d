// Stand-in for Firebase's FirebaseApp (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named apps kept in memory. getInstance() creates the default app (with the options found in
 * resources, or none) when nothing initialized it, standing in for the real automatic start-up.
 * delete() removes the app and calls each lifecycle listener's onDeleted.
 */
public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();

    private final String name;
    private final FirebaseOptions options;
    private final Context applicationContext;
    private final List<FirebaseAppLifecycleListener> lifecycleListeners = new ArrayList<>();
    private boolean deleted;

    private FirebaseApp(String name, FirebaseOptions options, Context applicationContext) {
        this.name = name;
        this.options = options;
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp getInstance() {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
            if (app == null) {
                app = new FirebaseApp(DEFAULT_APP_NAME, FirebaseOptions.empty(), null);
                APPS.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    /** Returns the default app, creating it from the options in resources when absent. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
            if (app != null) {
                return app;
            }
            FirebaseOptions options = FirebaseOptions.fromResource(context);
            return initializeApp(context, options != null ? options : FirebaseOptions.empty(), DEFAULT_APP_NAME);
        }
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    /** Throws IllegalStateException when an app of that name already exists. */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        Context appContext = context == null ? null
                : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
        synchronized (APPS) {
            if (APPS.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(name, options, appContext);
            APPS.put(name, app);
            return app;
        }
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (APPS) {
            return new ArrayList<>(APPS.values());
        }
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** Null for a default app that getInstance() created without a context. */
    public Context getApplicationContext() {
        return applicationContext;
    }

    public void addLifecycleEventListener(FirebaseAppLifecycleListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(listener);
        }
    }

    public void removeLifecycleEventListener(FirebaseAppLifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.remove(listener);
        }
    }

    /** Removes this app; every lifecycle listener's onDeleted is then called. */
    public void delete() {
        synchronized (APPS) {
            if (deleted) {
                return;
            }
            deleted = true;
            if (APPS.get(name) == this) {
                APPS.remove(name);
            }
        }
        List<FirebaseAppLifecycleListener> listeners;
        synchronized (lifecycleListeners) {
            listeners = new ArrayList<>(lifecycleListeners);
        }
        for (FirebaseAppLifecycleListener listener : listeners) {
            listener.onDeleted(name, options);
        }
    }

    @Override
    public String toString() {
        return "FirebaseApp{name=" + name + ", options=" + options + "}";
    }
}
