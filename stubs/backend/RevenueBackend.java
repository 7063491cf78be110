// Stand-in for the app's ad-revenue backend server (not available): a small HTTP server on 127.0.0.1 that
// accepts each report with 200 and records it. failNext(n) makes it answer the next n reports with 500.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RevenueBackend {
    /** One received request. */
    public static final class Report {
        public final String method;
        public final String uri;
        public final String topic;
        public final String contentType;
        public final String body;
        public final int status;

        Report(String method, String uri, String topic, String contentType, String body, int status) {
            this.method = method;
            this.uri = uri;
            this.topic = topic;
            this.contentType = contentType;
            this.body = body;
            this.status = status;
        }
    }

    public final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private int failures;

    /** Starts on 127.0.0.1 with an ephemeral port. */
    public RevenueBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The report URL this server answers at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/jerk/gyp/enoch";
    }

    public synchronized void failNext(int count) {
        failures = count;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status;
        synchronized (this) {
            status = failures > 0 ? 500 : 200;
            if (failures > 0) {
                failures--;
            }
        }
        reports.add(new Report(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                exchange.getRequestHeaders().getFirst("codify"),
                exchange.getRequestHeaders().getFirst("content-type"), body, status));
        byte[] answer = (status == 200 ? "{\"ok\":true}" : "{\"ok\":false}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("content-type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }
}
