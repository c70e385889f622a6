// Stand-in for the app's feedback server (https://feedback.example/api/, not reachable): a small local HTTP server that
// stores each feedback form it receives. A run points the app at it with -Dfeedback.baseUrl=<baseUrl()>.
package example.feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers POST /api/feedback (a url-encoded form: app_name, package_name, title, description,
 * device_name, android_version, version). A form with a title and a description is stored and
 * answered {"status":true,...}; one without is answered 422 {"status":false,...}. GET /api/feedback
 * counts the stored forms.
 */
public final class FeedbackServer {
    private final HttpServer server;
    private final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

    public FeedbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/feedback", this::handle);
        server.start();
    }

    /** The base URL the app's Retrofit client takes (ends with "/api/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The forms stored so far, oldest first. */
    public List<Map<String, String>> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        String body;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            String title = form.get("title");
            String description = form.get("description");
            if (title == null || title.isEmpty() || description == null || description.trim().isEmpty()) {
                code = 422;
                body = "{\"status\":false,\"message\":\"title and description are required\"}";
            } else {
                received.add(form);
                code = 200;
                body = "{\"status\":true,\"message\":\"Feedback " + received.size() + " received\"}";
            }
        } else if ("GET".equals(exchange.getRequestMethod())) {
            code = 200;
            body = "{\"status\":true,\"message\":\"" + received.size() + " feedback\"}";
        } else {
            code = 405;
            body = "{\"status\":false,\"message\":\"method not allowed\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
