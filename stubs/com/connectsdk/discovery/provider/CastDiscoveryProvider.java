// Stand-in for Connect SDK's CastDiscoveryProvider (not served by Maven Central): Cast receivers as the phone's MediaRouter lists them, written for this project's discovery calls.
package com.connectsdk.discovery.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.discovery.DiscoveryProviderListener;
import com.connectsdk.service.config.ServiceDescription;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches MediaRouter (on the main thread) for routes with the Cast control category, which
 * Google Play services publishes for the receivers on the network, and reports each as a
 * ServiceDescription (serviceID = the filter's serviceId, uuid = the route id, friendlyName = the
 * route name, ipAddress = the route extra EXTRA_IP_ADDRESS). A route that goes away is removed.
 */
public class CastDiscoveryProvider implements DiscoveryProvider {
    public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";
    public static final String EXTRA_IP_ADDRESS = "com.connectsdk.cast.IP_ADDRESS";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<DiscoveryFilter> filters = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<DiscoveryProviderListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ServiceDescription> found = new ConcurrentHashMap<>();
    private final MediaRouter.Callback callback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            report(route);
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            report(route);
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            ServiceDescription d = found.remove(route.getId());
            if (d != null) {
                for (DiscoveryProviderListener l : listeners) l.onServiceRemoved(CastDiscoveryProvider.this, d);
            }
        }
    };

    public CastDiscoveryProvider(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        main.post(() -> {
            MediaRouter router = MediaRouter.getInstance(context);
            router.addCallback(new MediaRouteSelector.Builder().addControlCategory(CATEGORY_CAST).build(), callback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
            for (MediaRouter.RouteInfo route : router.getRoutes()) report(route);
        });
    }

    @Override
    public void stop() {
        main.post(() -> MediaRouter.getInstance(context).removeCallback(callback));
    }

    private void report(MediaRouter.RouteInfo route) {
        Bundle extras = route.getExtras();
        String ip = extras != null ? extras.getString(EXTRA_IP_ADDRESS) : null;
        if (filters.isEmpty() || ip == null || !route.supportsControlCategory(CATEGORY_CAST) || found.containsKey(route.getId())) return;
        DiscoveryFilter filter = filters.get(0);
        ServiceDescription d = new ServiceDescription(filter.getServiceFilter(), route.getId(), ip);
        d.setServiceID(filter.getServiceId());
        d.setFriendlyName(route.getName());
        d.setModelName(route.getDescription());
        found.put(route.getId(), d);
        for (DiscoveryProviderListener l : listeners) l.onServiceAdded(this, d);
    }

    @Override
    public void addListener(DiscoveryProviderListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    @Override
    public void addDeviceFilter(DiscoveryFilter filter) {
        if (filter != null) filters.addIfAbsent(filter);
    }

    @Override
    public void removeDeviceFilter(DiscoveryFilter filter) {
        filters.remove(filter);
    }
}
