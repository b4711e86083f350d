// Stand-in for Google Cast's CastContext (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared Cast entry point. getSharedInstance reads the OptionsProvider class named by the
 * application meta-data {@link #OPTIONS_PROVIDER_CLASS_NAME_KEY}, instantiates it and keeps the
 * options it returns. Throws IllegalStateException when the meta-data or class is missing.
 * Selecting a route with the Cast control category in MediaRouter starts a session, as the Cast
 * framework does when the user picks a receiver.
 */
public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";
    private static CastContext sharedInstance;
    private static final Map<Integer, Integer> reasonCodes = new HashMap<>();

    private final CastOptions castOptions;
    private final List<SessionProvider> additionalSessionProviders;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(CastOptions castOptions, List<SessionProvider> providers) {
        this.castOptions = castOptions;
        this.additionalSessionProviders = providers;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sharedInstance == null) {
            OptionsProvider provider = loadOptionsProvider(appContext);
            CastOptions options = provider.getCastOptions(appContext);
            if (options == null) {
                throw new IllegalStateException("OptionsProvider returned null CastOptions");
            }
            List<SessionProvider> providers = provider.getAdditionalSessionProviders(appContext);
            sharedInstance = new CastContext(options,
                    providers == null ? Collections.<SessionProvider>emptyList() : new ArrayList<>(providers));
        }
        sharedInstance.watchRoutes(appContext);
        return sharedInstance;
    }

    /** The shared instance, or null before getSharedInstance(Context) has made it. */
    public static synchronized CastContext getSharedInstance() {
        return sharedInstance;
    }

    /** Selecting a Cast receiver's MediaRouter route starts a session with it. */
    private final MediaRouter.Callback routeWatch = new MediaRouter.Callback() {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            if (sharedInstance == CastContext.this && route.supportsControlCategory(CATEGORY_CAST)) {
                sessionManager.startCastSession();
            }
        }
    };

    /** Adds the route watch to the application's router (again: a no-op once it is there). */
    private void watchRoutes(Context context) {
        Runnable watch = () -> MediaRouter.getInstance(context).addCallback(
                new MediaRouteSelector.Builder().addControlCategory(CATEGORY_CAST).build(), routeWatch);
        if (Looper.myLooper() == Looper.getMainLooper()) watch.run();
        else new Handler(Looper.getMainLooper()).post(watch);
    }

    private static OptionsProvider loadOptionsProvider(Context context) {
        String className;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            className = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to read the application meta-data", e);
        }
        if (className == null || className.isEmpty()) {
            throw new IllegalStateException("The fully qualified name of the OptionsProvider implementation must be"
                    + " provided as application meta-data with key " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
        }
        try {
            Object provider = Class.forName(className).getDeclaredConstructor().newInstance();
            if (!(provider instanceof OptionsProvider)) {
                throw new IllegalStateException(className + " does not implement OptionsProvider");
            }
            return (OptionsProvider) provider;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize CastContext with " + className, e);
        }
    }

    /** Test switch: forgets the shared instance (and its session) so the next getSharedInstance builds a new one. */
    public static synchronized void resetSharedInstance() {
        sharedInstance = null;
        synchronized (reasonCodes) {
            reasonCodes.clear();
        }
    }

    /**
     * Test switch: the reason code that getCastReasonCodeForCastStatusCode reports for a status
     * code. Unmapped status codes give 0 (unknown reason).
     */
    public static void setCastReasonCode(int castStatusCode, int castReasonCode) {
        synchronized (reasonCodes) {
            reasonCodes.put(castStatusCode, castReasonCode);
        }
    }

    public int getCastReasonCodeForCastStatusCode(int castStatusCode) {
        synchronized (reasonCodes) {
            Integer reason = reasonCodes.get(castStatusCode);
            return reason == null ? 0 : reason;
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }
}
