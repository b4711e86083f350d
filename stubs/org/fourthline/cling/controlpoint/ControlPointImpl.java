// Stand-in for Cling (UPnP, not served by Maven Central): ControlPointImpl.
// search(): sends an SSDP M-SEARCH (ST ssdp:all) and listens for answers for MX+1 seconds; for
// each answering device not yet in the registry it tells listeners remoteDeviceDiscoveryStarted,
// reads the description at LOCATION and adds the RemoteDevice (remoteDeviceAdded), or reports
// remoteDeviceDiscoveryFailed. execute() runs an ActionCallback on a background thread.
//
// Settings for tests (static setters win over system properties, which win over defaults):
//   setSsdpAddress(host, port)   / -Dcling.ssdp.host, -Dcling.ssdp.port
//                                  (default: the SSDP multicast group, port 1900)
//   setSearchWindowMillis(ms)    / -Dcling.search.window.ms   (default (MX + 1) * 1000)
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ControlPointImpl implements ControlPoint {

    private static final String DEFAULT_SSDP_HOST = "239.255.255.250";
    private static volatile String ssdpHost;
    private static volatile int ssdpPort = -1;
    private static volatile long searchWindowMillis = -1;

    /** Where M-SEARCH is sent (a test can point it at a loopback responder). */
    public static void setSsdpAddress(String host, int port) {
        ssdpHost = host;
        ssdpPort = port;
    }

    /** How long one search listens for answers. */
    public static void setSearchWindowMillis(long millis) {
        searchWindowMillis = millis;
    }

    private static String ssdpHost() {
        return ssdpHost != null ? ssdpHost : System.getProperty("cling.ssdp.host", DEFAULT_SSDP_HOST);
    }

    private static int ssdpPort() {
        return ssdpPort > 0 ? ssdpPort : Integer.getInteger("cling.ssdp.port", 1900);
    }

    private static long window(int mx) {
        if (searchWindowMillis > 0) return searchWindowMillis;
        return Long.getLong("cling.search.window.ms", (mx + 1) * 1000L);
    }

    private final RegistryImpl registry;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cling-controlpoint");
        t.setDaemon(true);
        return t;
    });
    /** Description URLs being read now, so one device is not read twice at once. */
    private final Set<String> pending = ConcurrentHashMap.newKeySet();
    private final Set<DatagramSocket> sockets = ConcurrentHashMap.newKeySet();
    private volatile boolean shutdown;

    public ControlPointImpl(RegistryImpl registry) {
        this.registry = registry;
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public void search() {
        search(3);
    }

    @Override
    public void search(int mxSeconds) {
        if (shutdown) return;
        final int mx = Math.max(1, mxSeconds);
        executor.execute(() -> runSearch(mx));
    }

    @Override
    public Future<?> execute(ActionCallback callback) {
        callback.setControlPoint(this);
        return executor.submit(callback);
    }

    /** Stops searches and pending work; the registry is shut down by its owner. */
    public void shutdown() {
        shutdown = true;
        for (DatagramSocket s : sockets) s.close();
        executor.shutdownNow();
    }

    private void runSearch(int mx) {
        try (DatagramSocket socket = new DatagramSocket()) {
            sockets.add(socket);
            String host = ssdpHost();
            int port = ssdpPort();
            String hostHeader = (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + port;
            String msg = "M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: " + hostHeader + "\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: " + mx + "\r\n"
                    + "ST: ssdp:all\r\n\r\n";
            byte[] data = msg.getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
            socket.setSoTimeout(200);
            byte[] buf = new byte[4096];
            long end = System.currentTimeMillis() + window(mx);
            while (!shutdown && System.currentTimeMillis() < end) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(p);
                } catch (SocketTimeoutException timeout) {
                    continue;
                }
                onAnswer(new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // closed by shutdown(), or no network: this search ends
        } finally {
            sockets.removeIf(DatagramSocket::isClosed);
        }
    }

    /** Headers of an SSDP search answer ("HTTP/1.1 200 OK"), names upper-cased; null if it is none. */
    static Map<String, String> answerHeaders(String text) {
        String[] lines = text.split("\r?\n");
        if (lines.length == 0) return null;
        String first = lines[0].trim().toUpperCase(Locale.ROOT);
        if (!first.startsWith("HTTP/") || !first.contains(" 200")) return null;
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon <= 0) continue;
            headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT),
                    lines[i].substring(colon + 1).trim());
        }
        return headers;
    }

    private void onAnswer(String text) {
        Map<String, String> h = answerHeaders(text);
        if (h == null) return;
        String location = h.get("LOCATION");
        if (location == null || location.isEmpty()) return;
        final URL url;
        try {
            url = new URL(location);
        } catch (Exception e) {
            return;
        }
        UDN udn = null;
        String usn = h.get("USN");
        if (usn != null && usn.regionMatches(true, 0, "uuid:", 0, 5)) {
            int sep = usn.indexOf("::");
            udn = UDN.valueOf(sep >= 0 ? usn.substring(0, sep) : usn);
            if (registry.getRemoteDevice(udn) != null) return;
        }
        int maxAge = 1800;
        String cache = h.get("CACHE-CONTROL");
        if (cache != null) {
            int i = cache.toLowerCase(Locale.ROOT).indexOf("max-age");
            if (i >= 0) {
                String v = cache.substring(i + 7).replace("=", " ").trim().split("[\s,]+")[0];
                try {
                    maxAge = Integer.parseInt(v);
                } catch (NumberFormatException ignored) {
                    // keep the default
                }
            }
        }
        if (!pending.add(url.toString())) return;
        final UDN knownUdn = udn;
        final int age = maxAge;
        try {
            executor.execute(() -> {
                try {
                    hydrate(url, knownUdn, age);
                } finally {
                    pending.remove(url.toString());
                }
            });
        } catch (Exception rejected) {
            pending.remove(url.toString());
        }
    }

    private void hydrate(URL location, UDN udn, int maxAge) {
        RemoteDevice bare = new RemoteDevice(new RemoteDeviceIdentity(
                udn != null ? udn : new UDN(location.toString()), maxAge, location));
        registry.notifyDiscoveryStarted(bare);
        try {
            RemoteDevice device = DescriptorReader.read(DescriptorReader.fetch(location), location, udn, maxAge);
            if (shutdown) return;
            if (registry.getRemoteDevice(device.getIdentity().getUdn()) != null) return;
            registry.addDevice(device);
        } catch (Exception e) {
            if (!shutdown) registry.notifyDiscoveryFailed(bare, e);
        }
    }
}
