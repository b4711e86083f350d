// Purchase-verification server stand-in (test only): answers on 127.0.0.1 the request the app's
// ApiService sends, POST inapp/public/android/purchases/validations with a JSON VerifyRequest.
// The verdict is set by the test: accepted -> 200 {"success":true}; refused -> 400 with reason
// VERIFY_SUBSCRIPTION_PURCHASE_FAILED, as the real server rejects a purchase. Bodies received are
// recorded in requests ("METHOD path body").
package standin.verify;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VerifyServer implements AutoCloseable {
    private static final String PATH = "/inapp/public/android/purchases/validations";

    private final ServerSocket server;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The verdict for the next requests: true accepts the purchase, false refuses it. */
    public volatile boolean accept = true;

    public VerifyServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    serve(s);
                } catch (IOException ignored) {
                    // closed, or the client went away
                }
            }
        }, "standin-verify");
        t.setDaemon(true);
        t.start();
    }

    /** Base URL to put in the verify_purchase config. */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    private void serve(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String[] line = readLine(in).split(" ");
        int length = 0;
        for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
            if (h.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(h.substring(15).trim());
            }
        }
        String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
        requests.add(line[0] + " " + line[1] + " " + body);
        int status;
        String reply;
        if (!"POST".equals(line[0]) || !PATH.equals(line[1])) {
            status = 404;
            reply = "{\"code\":404,\"message\":\"Not found\"}";
        } else if (accept) {
            status = 200;
            reply = "{\"success\":true,\"message\":\"verified\"}";
        } else {
            status = 400;
            reply = "{\"code\":400,\"message\":\"Purchase not valid\",\"reason\":\"VERIFY_SUBSCRIPTION_PURCHASE_FAILED\"}";
        }
        byte[] data = reply.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + " X\r\nContent-Type: application/json\r\nContent-Length: " + data.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
