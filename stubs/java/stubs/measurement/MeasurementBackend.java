package stubs.measurement;

// Stand-in for the measurement SDK's servers, which can't be had: the HIVE backend (device
// registration, network info, configuration, measurement upload), the speed-test download and
// upload endpoints, the DoH resolver (answers every A query with 127.0.0.1) and an SNTP server
// (UDP, same port number). It runs on 127.0.0.1; the system property crowd.sdk.server (see
// sdk.network.SdkEndpoints) points the SDK at it.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeasurementBackend implements AutoCloseable {

    /** Bodies received, in order. */
    public final List<String> registrations = new CopyOnWriteArrayList<>();
    public final List<String> configurationRequests = new CopyOnWriteArrayList<>();
    public final List<String> uploads = new CopyOnWriteArrayList<>();
    public final List<String> sensorData = new CopyOnWriteArrayList<>();

    /** When set, registration is answered 403. */
    public volatile boolean refuseRegistration;

    private final HttpServer server;
    private final DatagramSocket sntp;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public MeasurementBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        server.setExecutor(executor);
        server.createContext("/api/v1/registration/timber", ex -> {
            registrations.add(body(ex));
            if (refuseRegistration) reply(ex, 403, "{\"success\":false}");
            else reply(ex, 200, "{\"success\":true}");
        });
        server.createContext("/api/v1/network-info", ex ->
                reply(ex, 200, "{\"ipAddress\":\"127.0.0.1\",\"asn\":64512,\"asName\":\"local\",\"countryCode\":\"ZZ\"}"));
        server.createContext("/api/v1/configuration/timber", ex -> {
            configurationRequests.add(body(ex));
            reply(ex, 200, configuration());
        });
        server.createContext("/api/v1/measurement/timber", ex -> {
            uploads.add(body(ex));
            reply(ex, 200, "ok");
        });
        server.createContext("/ingest/v1/sdk/measurement", ex -> {
            sensorData.add(body(ex));
            reply(ex, 200, "{\"accepted\":true}");
        });
        server.createContext("/speedtest/download", this::download);
        server.createContext("/speedtest/upload", ex -> {
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[65536];
                while (in.read(buf) >= 0) { }
            } catch (IOException ignored) {
                // the client stops writing when its test time is over
            }
            reply(ex, 200, "ok");
        });
        server.createContext("/dns-query", this::dns);
        server.start();
        sntp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()));
        executor.execute(this::serveSntp);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The configuration handed out: tests against this machine, short speed test. */
    public String configuration() {
        String speed = "\"downloadUrl\":\"" + baseUrl() + "/speedtest/download\",\"uploadUrl\":\"" + baseUrl()
                + "/speedtest/upload\",\"latencyHost\":\"127.0.0.1\",\"durationMs\":600,\"warmUpMs\":100,"
                + "\"initialThreadCount\":2,\"maxThreadCount\":2,\"bufferSize\":16384,\"updateIntervalMs\":100,"
                + "\"thresholdMediumBps\":50000000000,\"thresholdHighBps\":500000000000";
        return "{\"speedTestConfig\":{" + speed + "},"
                + "\"speedTestBackgroundConfig\":{" + speed + ",\"maximumExecutionPerMonthMobile\":30,\"maximumExecutionPerMonthWiFi\":30},"
                + "\"multiLatencyTestConfig\":{\"executionIntervalMinutes\":15,\"targetHosts\":[\"127.0.0.1\"],\"performTraceroute\":true},"
                + "\"locationConfig\":{},\"privacyConfig\":{\"ipv4MaskBits\":24,\"ipv6MaskBits\":48},\"wiFiConfig\":{},"
                + "\"configurationFetchIntervalMinutes\":60,\"uploadIntervalMinutesWifi\":30,\"uploadIntervalMinutesMobile\":60}";
    }

    private void download(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, 0);
        byte[] chunk = new byte[65536];
        try (OutputStream out = ex.getResponseBody()) {
            // streams until the client stops reading at the end of its test time, 30 s at most
            for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) out.write(chunk);
        } catch (IOException ignored) {
            // the client stops reading when its test time is over
        }
    }

    /** Answers an RFC 8484 POST with one A record, 127.0.0.1, for the question asked. */
    private void dns(HttpExchange ex) throws IOException {
        byte[] q = ex.getRequestBody().readAllBytes();
        int end = 12;
        while (end < q.length && q[end] != 0) end += (q[end] & 0xFF) + 1;
        end += 5; // zero label, QTYPE, QCLASS
        if (q.length < 12 || end > q.length) {
            reply(ex, 400, "bad query");
            return;
        }
        byte[] a = new byte[end + 16];
        System.arraycopy(q, 0, a, 0, end);
        a[2] = (byte) 0x81; a[3] = (byte) 0x80;             // response, recursion available
        a[6] = 0; a[7] = 1;                                 // one answer
        a[8] = 0; a[9] = 0; a[10] = 0; a[11] = 0;
        int p = end;
        a[p++] = (byte) 0xC0; a[p++] = 12;                  // name: pointer to the question
        a[p++] = 0; a[p++] = 1; a[p++] = 0; a[p++] = 1;     // type A, class IN
        a[p++] = 0; a[p++] = 0; a[p++] = 0; a[p++] = 60;    // TTL
        a[p++] = 0; a[p++] = 4;
        a[p++] = 127; a[p++] = 0; a[p++] = 0; a[p] = 1;
        ex.getResponseHeaders().set("Content-Type", "application/dns-message");
        ex.sendResponseHeaders(200, a.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(a);
        }
    }

    /** SNTP: answers each request with this machine's clock (mode 4, stratum 1). */
    private void serveSntp() {
        byte[] buf = new byte[48];
        while (!sntp.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buf, buf.length);
                sntp.receive(request);
                byte[] r = new byte[48];
                r[0] = 0x1C; // version 3, mode 4
                r[1] = 1;
                System.arraycopy(buf, 40, r, 24, 8); // originate = client's transmit
                writeTime(r, 32, System.currentTimeMillis());
                writeTime(r, 40, System.currentTimeMillis());
                sntp.send(new DatagramPacket(r, r.length, request.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void writeTime(byte[] b, int at, long millis) {
        long seconds = millis / 1000 + 2208988800L;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (seconds >> (24 - 8 * i));
        for (int i = 0; i < 4; i++) b[at + 4 + i] = (byte) (fraction >> (24 - 8 * i));
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        sntp.close();
        executor.shutdownNow();
    }
}
