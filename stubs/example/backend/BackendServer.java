// Stand-in for the app's backend (https://backend.example/api/, not reachable), the server Koin's Retrofit
// (ComponentFactory kind 3) names for RetrofitService: a small local HTTP server answering from its own
// small store. A run points the app at it with -Dbackend.baseUrl=<baseUrl()>.
package example.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * GET /api/hashtag-categories and GET /api/dp-creator-categories answer
 * {"success":true,"message":"","data":[...]} from the store (each category with its "_id",
 * "categoryName" and its "hashtags" or "images"); GET /api/images/&lt;id&gt;.png answers a frame
 * image: a PNG ring in the frame's colour; anything else is 404 {"success":false,"message":...}.
 */
public final class BackendServer {
    private final HttpServer server;
    private final List<Map<String, Object>> hashtagCategories = new ArrayList<>();
    private final List<Map<String, Object>> frameCategories = new ArrayList<>();
    /** Frame image id to its colour (ARGB). */
    private final Map<String, Integer> frameColours = new LinkedHashMap<>();

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hashtag("h1", "Travel", "Trips", "#travel #wanderlust #adventure #trip",
                "Beach", "#beach #sunset #sea");
        hashtag("h2", "Food", "Foodie", "#food #foodie #yummy");
        frames("d1", "Love", 0xFFE91E63, 0xFFF44336);
        frames("d2", "Nature", 0xFF4CAF50);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** The base URL the app's Retrofit client takes (ends with "/api/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a hashtag category (a run may add its own); tags holds pairs of (tag name, its hashtags). */
    public synchronized void hashtag(String id, String name, String... tags) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i + 1 < tags.length; i += 2) {
            list.add(map("_id", id + "-" + (i / 2), "tagName", tags[i], "tagDetail", tags[i + 1]));
        }
        hashtagCategories.add(map("_id", id, "categoryName", name, "hashtags", list));
    }

    /** Adds a frame category (a run may add its own) with one frame image, a ring, of each colour (ARGB). */
    public synchronized void frames(String id, String name, int... colours) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < colours.length; i++) {
            String imageId = id + "-" + i;
            frameColours.put(imageId, colours[i]);
            list.add(map("_id", imageId, "imageCategoryId", id, "preview", "images/" + imageId + ".png"));
        }
        frameCategories.add(map("_id", id, "categoryName", name, "images", list));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String base = baseUrl();
        if (path.equals("hashtag-categories")) {
            send(exchange, 200, "application/json", json(true, "", hashtagCategories));
        } else if (path.equals("dp-creator-categories")) {
            // Image paths are stored relative; the answer carries full URLs on this server.
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> category : frameCategories) {
                List<Map<String, Object>> images = new ArrayList<>();
                for (Object o : (List<?>) category.get("images")) {
                    Map<String, Object> image = new LinkedHashMap<>((Map<String, Object>) o);
                    image.put("preview", base + image.get("preview"));
                    images.add(image);
                }
                Map<String, Object> copy = new LinkedHashMap<>(category);
                copy.put("images", images);
                answer.add(copy);
            }
            send(exchange, 200, "application/json", json(true, "", answer));
        } else if (path.startsWith("images/") && path.endsWith(".png")
                && frameColours.containsKey(path.substring(7, path.length() - 4))) {
            send(exchange, 200, "image/png", ring(64, frameColours.get(path.substring(7, path.length() - 4))));
        } else {
            send(exchange, 404, "application/json", json(false, "Not found: " + path, new ArrayList<>()));
        }
    }

    private static byte[] json(boolean success, String message, Object data) {
        return new Gson().toJson(map("success", success, "message", message, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A size x size RGBA PNG: a ring of the colour, transparent inside and outside it. */
    static byte[] ring(int size, int argb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        float c = (size - 1) / 2f;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                double r = Math.hypot(x - c, y - c);
                boolean on = r <= size / 2.0 && r >= size / 2.0 - size / 8.0;
                raw.write(argb >> 16 & 255);
                raw.write(argb >> 8 & 255);
                raw.write(argb & 255);
                raw.write(on ? argb >>> 24 : 0);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 6).array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
