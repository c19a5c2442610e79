package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for com.ixdatra's API (it can't be had): GET consent/settings?asset=..&locale=.. answers
 * the consent dialog's texts in the locale's language (es, pt, else en); POST consent/update keeps
 * the consent it is sent (JSON) and answers success; GET config?asset=.. answers the configuration
 * (ping on, every 15 minutes; error reports on); POST ping keeps the ping; POST error keeps the
 * error report. Replies are
 * {"success":..,"data":..}. Listens
 * on 127.0.0.1 only; Settings.apiBaseUrl (system property "ixdatra.api.url") points the SDK at it.
 *
 * Start: java -cp target/classes stubs.server.IxdatraApiStub [port]  (default 8095)
 */
public final class IxdatraApiStub {
    private final HttpServer server;
    /** The bodies of the consent updates received, oldest first. */
    public final List<String> consentUpdates = Collections.synchronizedList(new ArrayList<>());
    /** The bodies of the pings received, oldest first. */
    public final List<String> pings = Collections.synchronizedList(new ArrayList<>());
    /** The bodies of the error reports received, oldest first. */
    public final List<String> errorReports = Collections.synchronizedList(new ArrayList<>());

    private IxdatraApiStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/consent/settings", this::settings);
        server.createContext("/consent/update", this::update);
        server.createContext("/config", exchange -> reply(exchange,
                "{\"success\":true,\"data\":{\"ping\":{\"enabled\":true,\"interval\":15},\"error\":{\"enabled\":true}}}"));
        server.createContext("/ping", exchange -> {
            pings.add(body(exchange));
            reply(exchange, "{\"success\":true}");
        });
        server.createContext("/error", exchange -> {
            errorReports.add(body(exchange));
            reply(exchange, "{\"success\":true}");
        });
    }

    /** Starts a stand-in on the port (0: any free one). */
    public static IxdatraApiStub start(int port) throws IOException {
        IxdatraApiStub stub = new IxdatraApiStub(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void settings(HttpExchange exchange) throws IOException {
        String locale = query(exchange, "locale");
        String allow, deny, message;
        if ("es".equals(locale)) {
            allow = "Aceptar";
            deny = "Rechazar";
            message = "Usamos datos de tu dispositivo y de la red para medir la calidad de la red. ¿Lo permites?";
        } else if ("pt".equals(locale)) {
            allow = "Aceitar";
            deny = "Recusar";
            message = "Usamos dados do seu dispositivo e da rede para medir a qualidade da rede. Você permite?";
        } else {
            allow = "Allow";
            deny = "Deny";
            message = "We use data from your device and network to measure network quality. Do you allow it?";
        }
        reply(exchange, "{\"success\":true,\"data\":{\"allowText\":\"" + allow + "\",\"denyText\":\"" + deny
                + "\",\"message\":\"" + message + "\",\"required\":true}}");
    }

    private void update(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        consentUpdates.add(body(exchange));
        reply(exchange, "{\"success\":true}");
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        IxdatraApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        System.out.println("com.ixdatra API stand-in on " + stub.baseUrl());
    }
}
