// Stand-in for Connect SDK's DeviceService (not served by Maven Central): the members this project calls, plus what its own service subclasses need, written from its callers.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One protocol a device speaks. A ConnectableDevice groups the services found at one address;
 * capabilities are the CapabilityMethods interfaces a subclass implements.
 *
 * For subclasses:
 * - constructor form: (ServiceDescription), which DiscoveryManager calls by reflection;
 * - a public static discoveryFilter() (Kotlin: @JvmStatic in the companion object) returning the
 *   DiscoveryFilter the service is found by;
 * - override connect()/disconnect()/sendPairingKey()/cancelPairing() for a protocol with a
 *   session, and report the outcome with reportConnected(), reportPairingRequired(),
 *   reportConnectionFailure(), reportDisconnected().
 *
 * The default connect() suits session-less (HTTP) services: it checks that the service answers
 * at its description URL, or at ipAddress:port, and reports connected or failed accordingly.
 */
public abstract class DeviceService {
    public enum PairingType {
        FIRST_SCREEN,
        PIN_CODE
    }

    /** How a service tells its ConnectableDevice about connection changes. */
    public interface DeviceServiceListener {
        void onConnectionSuccess(DeviceService service);

        void onPairingRequired(DeviceService service, PairingType pairingType);

        void onConnectionFailure(DeviceService service, ServiceCommandError error);

        void onDisconnect(DeviceService service, ServiceCommandError error);

        void onCapabilitiesUpdated(DeviceService service, List<String> added, List<String> removed);
    }

    private static final int REACH_TIMEOUT_MS = 4000;

    private volatile ServiceDescription serviceDescription;
    private volatile DeviceServiceListener listener;
    private volatile boolean connected;

    public DeviceService(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription != null ? serviceDescription : new ServiceDescription();
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(ServiceDescription serviceDescription) {
        if (serviceDescription != null) this.serviceDescription = serviceDescription;
    }

    /** Name shown to the user and matched by ConnectableDevice.getServiceByName(); defaults to the service id. */
    public String getServiceName() {
        return serviceDescription.getServiceID();
    }

    /** Simple names of the CapabilityMethods interfaces this service implements. */
    public List<String> getCapabilities() {
        Set<String> names = new LinkedHashSet<>();
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            collectCapabilities(c, names);
        }
        return new ArrayList<>(names);
    }

    private static void collectCapabilities(Class<?> c, Set<String> out) {
        for (Class<?> i : c.getInterfaces()) {
            if (i != CapabilityMethods.class && CapabilityMethods.class.isAssignableFrom(i)) {
                out.add(i.getSimpleName());
            }
            collectCapabilities(i, out);
        }
    }

    public void setListener(DeviceServiceListener listener) {
        this.listener = listener;
    }

    public DeviceServiceListener getListener() {
        return listener;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Default: checks the service answers on the network, then reports connected or failed. */
    public void connect() {
        final ServiceDescription d = serviceDescription;
        Thread t = new Thread(() -> {
            try {
                checkReachable(d);
                reportConnected();
            } catch (IOException e) {
                reportConnectionFailure(new ServiceCommandError(
                        getServiceName() + " at " + d.getIpAddress() + " did not answer: " + e.getMessage(), e));
            }
        }, "DeviceService-connect");
        t.setDaemon(true);
        t.start();
    }

    private static void checkReachable(ServiceDescription d) throws IOException {
        String location = d.getLocation();
        if (location != null && !location.isEmpty()) {
            HttpURLConnection c = (HttpURLConnection) new URL(location).openConnection();
            c.setConnectTimeout(REACH_TIMEOUT_MS);
            c.setReadTimeout(REACH_TIMEOUT_MS);
            try {
                int code = c.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " from " + location);
            } finally {
                c.disconnect();
            }
            return;
        }
        if (d.getIpAddress() == null || d.getPort() <= 0) {
            throw new IOException("no address known for the service");
        }
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(d.getIpAddress(), d.getPort()), REACH_TIMEOUT_MS);
        }
    }

    public void disconnect() {
        reportDisconnected(null);
    }

    /** Default: this service has no pairing step, so there is nothing to send the key to. */
    public void sendPairingKey(String pairingKey) {
    }

    /** Default: this service has no pairing step to cancel. */
    public void cancelPairing() {
    }

    protected void reportConnected() {
        connected = true;
        DeviceServiceListener l = listener;
        if (l != null) l.onConnectionSuccess(this);
    }

    protected void reportPairingRequired(PairingType pairingType) {
        DeviceServiceListener l = listener;
        if (l != null) l.onPairingRequired(this, pairingType);
    }

    protected void reportConnectionFailure(ServiceCommandError error) {
        connected = false;
        DeviceServiceListener l = listener;
        if (l != null) l.onConnectionFailure(this, error);
    }

    protected void reportDisconnected(ServiceCommandError error) {
        connected = false;
        DeviceServiceListener l = listener;
        if (l != null) l.onDisconnect(this, error);
    }

    protected void reportCapabilitiesUpdated(List<String> added, List<String> removed) {
        DeviceServiceListener l = listener;
        if (l != null) {
            l.onCapabilitiesUpdated(this,
                    added != null ? added : Collections.<String>emptyList(),
                    removed != null ? removed : Collections.<String>emptyList());
        }
    }

    /** Reports through the listener that this service cannot carry out the named command. */
    protected void reportUnsupported(ResponseListener<?> responseListener, String command) {
        Util.postError(responseListener, new ServiceCommandError(
                getServiceName() + " has no protocol implementation for " + command));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + serviceDescription + "}";
    }
}
