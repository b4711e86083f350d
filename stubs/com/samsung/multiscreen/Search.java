// Stand-in for Samsung's multiscreen (Smart View) SDK Search (not served by Maven Central):
// only the members this project calls, written from its callers.
//
// start() runs a background search until stop(): every round it sends an SSDP M-SEARCH for
// Samsung remote-control receivers, takes each answering host (from LOCATION, else the packet's
// sender), probes http://<host>:<restPort>/api/v2/ and turns the JSON into a Service.
// New services are reported to OnServiceFoundListener; a service whose host does not answer for
// LOST_AFTER_ROUNDS rounds in a row is removed and reported to OnServiceLostListener.
// Listeners are called on the search thread (the project's listener posts to its view itself).
//
// Settings for tests (static setters win over system properties, which win over defaults):
//   setSsdpAddress(host, port)  / -Dmultiscreen.ssdp.host, -Dmultiscreen.ssdp.port
//                                 (default: the SSDP multicast group, port 1900)
//   setRestPort(port)           / -Dmultiscreen.rest.port   (default 8001)
//   setRoundMillis(ms)          / -Dmultiscreen.round.ms    (default 3000)
package com.samsung.multiscreen;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Search {

    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    public interface OnServiceLostListener {
        void onLost(Service service);
    }

    /** Search target of Samsung TVs' remote-control receiver. */
    public static final String SEARCH_TARGET = "urn:samsung.com:device:RemoteControlReceiver:1";
    static final int LOST_AFTER_ROUNDS = 2;

    private static final String DEFAULT_SSDP_HOST = "239.255.255.250";
    private static volatile String ssdpHost;
    private static volatile int ssdpPort = -1;
    private static volatile int restPort = -1;
    private static volatile long roundMillis = -1;

    /** Where M-SEARCH is sent (a test can point it at a loopback responder). */
    public static void setSsdpAddress(String host, int port) {
        ssdpHost = host;
        ssdpPort = port;
    }

    /** Port of the TV's REST description (/api/v2/). */
    public static void setRestPort(int port) {
        restPort = port;
    }

    /** Length of one search round; a new M-SEARCH is sent at the start of each. */
    public static void setRoundMillis(long millis) {
        roundMillis = millis;
    }

    private static String ssdpHost() {
        if (ssdpHost != null) return ssdpHost;
        return System.getProperty("multiscreen.ssdp.host", DEFAULT_SSDP_HOST);
    }

    private static int ssdpPort() {
        if (ssdpPort > 0) return ssdpPort;
        return Integer.getInteger("multiscreen.ssdp.port", 1900);
    }

    private static int restPort() {
        if (restPort > 0) return restPort;
        return Integer.getInteger("multiscreen.rest.port", 8001);
    }

    private static long roundMillis() {
        if (roundMillis > 0) return roundMillis;
        return Long.getLong("multiscreen.round.ms", 3000L);
    }

    private static final class Entry {
        final Service service;
        int missedRounds;

        Entry(Service service) {
            this.service = service;
        }
    }

    private final Context context;
    private volatile OnServiceFoundListener foundListener;
    private volatile OnServiceLostListener lostListener;
    /** Found services by the host that answered. */
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private Runner runner;

    Search(Context context) {
        this.context = context;
    }

    public void setOnServiceFoundListener(OnServiceFoundListener listener) {
        foundListener = listener;
    }

    public void setOnServiceLostListener(OnServiceLostListener listener) {
        lostListener = listener;
    }

    /** Starts searching; the service list of an earlier run is cleared. False if already running. */
    public synchronized boolean start() {
        if (runner != null) return false;
        synchronized (entries) {
            entries.clear();
        }
        runner = new Runner();
        Thread t = new Thread(runner, "multiscreen-search");
        t.setDaemon(true);
        t.start();
        return true;
    }

    /** Stops searching; the services found stay listed until the next start(). */
    public synchronized boolean stop() {
        if (runner == null) return false;
        runner.cancel();
        runner = null;
        return true;
    }

    /** The services currently found. */
    public List<Service> getServices() {
        List<Service> list = new ArrayList<>();
        synchronized (entries) {
            for (Entry e : entries.values()) list.add(e.service);
        }
        return list;
    }

    private final class Runner implements Runnable {
        private volatile boolean running = true;
        private volatile DatagramSocket socket;

        void cancel() {
            running = false;
            DatagramSocket s = socket;
            if (s != null) s.close();
        }

        @Override
        public void run() {
            try (DatagramSocket s = new DatagramSocket()) {
                socket = s;
                if (!running) return;
                s.setSoTimeout(200);
                byte[] buf = new byte[4096];
                while (running) {
                    sendSearch(s);
                    Set<String> answered = new HashSet<>();
                    Set<String> failed = new HashSet<>();
                    long end = System.currentTimeMillis() + roundMillis();
                    while (running && System.currentTimeMillis() < end) {
                        DatagramPacket p = new DatagramPacket(buf, buf.length);
                        try {
                            s.receive(p);
                        } catch (SocketTimeoutException timeout) {
                            continue;
                        }
                        String host = answeringHost(p);
                        if (host == null || failed.contains(host)) continue;
                        answered.add(host);
                        if (!known(host)) {
                            Service service = probe(host);
                            if (service == null) {
                                failed.add(host);
                                answered.remove(host);
                            } else {
                                found(host, service);
                            }
                        }
                    }
                    if (running) endRound(answered);
                }
            } catch (Exception e) {
                // socket closed by stop(), or no network: the run ends
            } finally {
                socket = null;
            }
        }

        private void sendSearch(DatagramSocket s) throws Exception {
            String host = ssdpHost();
            int port = ssdpPort();
            String hostHeader = (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + port;
            String msg = "M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: " + hostHeader + "\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: 1\r\n"
                    + "ST: " + SEARCH_TARGET + "\r\n\r\n";
            byte[] data = msg.getBytes(StandardCharsets.US_ASCII);
            s.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
        }

        private boolean known(String host) {
            synchronized (entries) {
                return entries.containsKey(host);
            }
        }

        private void found(String host, Service service) {
            synchronized (entries) {
                if (!running || entries.containsKey(host)) return;
                entries.put(host, new Entry(service));
            }
            OnServiceFoundListener l = foundListener;
            if (l != null) l.onFound(service);
        }

        private void endRound(Set<String> answered) {
            List<Service> lost = new ArrayList<>();
            synchronized (entries) {
                for (java.util.Iterator<Map.Entry<String, Entry>> it = entries.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Entry> me = it.next();
                    if (answered.contains(me.getKey())) {
                        me.getValue().missedRounds = 0;
                    } else if (++me.getValue().missedRounds >= LOST_AFTER_ROUNDS) {
                        it.remove();
                        lost.add(me.getValue().service);
                    }
                }
            }
            OnServiceLostListener l = lostListener;
            if (l == null) return;
            for (Service service : lost) {
                if (!running) return;
                l.onLost(service);
            }
        }
    }

    /** Host of a search response: LOCATION's host, else the sender's address. Null if not a response. */
    static String answeringHost(DatagramPacket p) {
        String text = new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.UTF_8);
        String[] lines = text.split("\r?\n");
        if (lines.length == 0) return null;
        String first = lines[0].trim().toUpperCase(Locale.ROOT);
        if (!first.startsWith("HTTP/") || !first.contains(" 200")) return null;
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon <= 0) continue;
            if (!lines[i].substring(0, colon).trim().equalsIgnoreCase("LOCATION")) continue;
            try {
                String h = new URL(lines[i].substring(colon + 1).trim()).getHost();
                if (h != null && !h.isEmpty()) {
                    return h.startsWith("[") ? h.substring(1, h.length() - 1) : h;
                }
            } catch (Exception ignored) {
                // malformed LOCATION: use the sender
            }
        }
        return p.getAddress() != null ? p.getAddress().getHostAddress() : null;
    }

    /** GET http://host:restPort/api/v2/ and parse it; null when the host does not answer so. */
    static Service probe(String host) {
        String h = host.indexOf(':') >= 0 ? "[" + host + "]" : host;
        String address = "http://" + h + ":" + restPort() + "/api/v2/";
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(address).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            if (c.getResponseCode() != 200) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) out.write(b, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            return Service.fromJson(json, Uri.parse(address));
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
