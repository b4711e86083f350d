// Stand-in for Connect SDK's ZeroconfDiscoveryProvider (not served by Maven Central): DNS-SD discovery through Android's NsdManager, written for this project's discovery calls.
package com.connectsdk.discovery.provider;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.discovery.DiscoveryProviderListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Looks for each filter's DNS-SD service type (e.g. "_airplay._tcp") with NsdManager, resolves
 * what it finds (one resolve at a time) and reports a ServiceDescription (serviceID = the filter's
 * serviceId, friendlyName = the DNS-SD instance name, ipAddress / port from the resolve).
 */
public class ZeroconfDiscoveryProvider implements DiscoveryProvider {
    private final Context context;
    private final CopyOnWriteArrayList<DiscoveryFilter> filters = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<DiscoveryProviderListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<DiscoveryFilter, NsdManager.DiscoveryListener> active = new ConcurrentHashMap<>();
    private final Map<String, ServiceDescription> found = new ConcurrentHashMap<>();
    private final ArrayDeque<Object[]> resolveQueue = new ArrayDeque<>();
    private boolean resolving;
    private volatile boolean running;
    private NsdManager nsd;

    public ZeroconfDiscoveryProvider(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(DiscoveryProviderListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    @Override
    public void addDeviceFilter(DiscoveryFilter filter) {
        if (filter != null && filters.addIfAbsent(filter) && running) discover(filter);
    }

    @Override
    public void removeDeviceFilter(DiscoveryFilter filter) {
        filters.remove(filter);
        stopDiscovery(filter);
        found.values().removeIf(d -> filter != null && filter.getServiceId() != null
                && filter.getServiceId().equals(d.getServiceID()));
    }

    @Override
    public synchronized void start() {
        if (running) return;
        try {
            nsd = context == null ? null : (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        } catch (RuntimeException e) {
            nsd = null;
        }
        if (nsd == null) {
            reportFailure(new ServiceCommandError("DNS-SD (NsdManager) is not available"));
            return;
        }
        running = true;
        for (DiscoveryFilter f : filters) discover(f);
    }

    @Override
    public synchronized void stop() {
        running = false;
        for (DiscoveryFilter f : filters) stopDiscovery(f);
        synchronized (resolveQueue) {
            resolveQueue.clear();
        }
    }

    /**
     * Searches through Android's NsdManager, with one discoverServices call and one
     * DiscoveryListener per filter. Connect SDK's own ZeroconfDiscoveryProvider runs its DNS-SD
     * search with the JmDNS library instead.
     */
    private void discover(final DiscoveryFilter filter) {
        final String type = filter.getServiceFilter();
        if (type == null || type.isEmpty() || active.containsKey(filter) || nsd == null) return;
        NsdManager.DiscoveryListener l = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                active.remove(filter);
                reportFailure(new ServiceCommandError("DNS-SD search for " + serviceType + " failed (" + errorCode + ")"));
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onServiceFound(NsdServiceInfo info) {
                enqueueResolve(filter, info);
            }

            @Override
            public void onServiceLost(NsdServiceInfo info) {
                ServiceDescription d = found.remove(filter.getServiceId() + "|" + info.getServiceName());
                if (d != null) {
                    for (DiscoveryProviderListener pl : listeners) pl.onServiceRemoved(ZeroconfDiscoveryProvider.this, d);
                }
            }
        };
        active.put(filter, l);
        try {
            nsd.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, l);
        } catch (RuntimeException e) {
            active.remove(filter);
            reportFailure(new ServiceCommandError("DNS-SD search for " + type + " failed: " + e.getMessage(), e));
        }
    }

    private void stopDiscovery(DiscoveryFilter filter) {
        NsdManager.DiscoveryListener l = active.remove(filter);
        if (l != null && nsd != null) {
            try {
                nsd.stopServiceDiscovery(l);
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void enqueueResolve(DiscoveryFilter filter, NsdServiceInfo info) {
        synchronized (resolveQueue) {
            resolveQueue.add(new Object[]{filter, info});
            if (resolving) return;
            resolving = true;
        }
        resolveNext();
    }

    private void resolveNext() {
        final Object[] next;
        synchronized (resolveQueue) {
            next = resolveQueue.poll();
            if (next == null || !running) {
                resolving = false;
                return;
            }
        }
        final DiscoveryFilter filter = (DiscoveryFilter) next[0];
        try {
            nsd.resolveService((NsdServiceInfo) next[1], new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                    Util.log("ZeroconfDiscoveryProvider", "resolve of " + info.getServiceName() + " failed (" + errorCode + ")");
                    resolveNext();
                }

                @Override
                public void onServiceResolved(NsdServiceInfo info) {
                    report(filter, info);
                    resolveNext();
                }
            });
        } catch (RuntimeException e) {
            resolveNext();
        }
    }

    @SuppressWarnings("deprecation")
    private void report(DiscoveryFilter filter, NsdServiceInfo info) {
        if (!running || info.getHost() == null) return;
        ServiceDescription d = new ServiceDescription(filter.getServiceFilter(), info.getServiceName(), info.getHost().getHostAddress());
        d.setServiceID(filter.getServiceId());
        d.setFriendlyName(info.getServiceName());
        d.setPort(info.getPort());
        d.setLastDetection(System.currentTimeMillis());
        found.put(filter.getServiceId() + "|" + info.getServiceName(), d);
        for (DiscoveryProviderListener l : listeners) l.onServiceAdded(this, d);
    }

    private void reportFailure(ServiceCommandError error) {
        for (DiscoveryProviderListener l : listeners) l.onServiceDiscoveryFailed(this, error);
    }
}
