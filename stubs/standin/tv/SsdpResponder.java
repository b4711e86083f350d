// TV stand-in (test only): the SSDP side of the TVs in this folder. A UDP socket on 127.0.0.1
// answers each M-SEARCH whose ST one of its TVs offers (or ssdp:all: every offer) with "HTTP/1.1 200 OK"
// (ST, USN, LOCATION), as a TV answers on the SSDP group. Point Connect SDK's SSDPDiscoveryProvider and
// Samsung's Search at port() (system properties connectsdk.ssdp.* / multiscreen.ssdp.*).
// Records the search targets received.
package standin.tv;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SsdpResponder implements AutoCloseable {
    private final DatagramSocket socket;
    private final List<String[]> offers = new CopyOnWriteArrayList<>(); // {st, usn, location}
    public final List<String> searches = new CopyOnWriteArrayList<>();

    public SsdpResponder() throws Exception {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::run, "standin-ssdp");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The TV answers searches for st with this LOCATION (its device description). */
    public void offer(String st, String uuid, String location) {
        offers.add(new String[]{st, "uuid:" + uuid + "::" + st, location});
    }

    private final List<String[]> withdrawn = new CopyOnWriteArrayList<>();

    /** A TV that leaves the network stops answering. */
    public void withdraw(String st) {
        for (String[] o : offers) {
            if (o[0].equals(st) && offers.remove(o)) withdrawn.add(o);
        }
    }

    /** The TVs that left come back. */
    public void restore() {
        offers.addAll(withdrawn);
        withdrawn.clear();
    }

    private void run() {
        byte[] buf = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
                if (!text.startsWith("M-SEARCH")) continue;
                String st = "";
                for (String line : text.split("\r\n")) {
                    if (line.toUpperCase().startsWith("ST:")) st = line.substring(3).trim();
                }
                searches.add(st);
                for (String[] o : offers) {
                    if (!o[0].equals(st) && !st.equals("ssdp:all")) continue;
                    byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n"
                            + "LOCATION: " + o[2] + "\r\nST: " + o[0] + "\r\nUSN: " + o[1] + "\r\n\r\n")
                            .getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(answer, answer.length, p.getAddress(), p.getPort()));
                }
            } catch (Exception e) {
                if (socket.isClosed()) return;
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
