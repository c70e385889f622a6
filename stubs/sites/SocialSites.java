// Stand-in for the outside servers of X (twitter.com TweetDetail, pbs/video.twimg.com media),
// Instagram (post JSON "?__a=1", i.instagram.com reels tray, cdninstagram.com media) and Facebook
// (the video page with browser_native_sd_url/hd_url, fbcdn.net media). It answers from its own
// small store of posts, computing each answer from the request: the tweet id in the "variables"
// parameter, the post shortcode or video id in the path, the session cookies and csrf header.
//
// The code calls these sites by their https names, so the stand-in is reached the way a device
// behind an HTTPS proxy reaches them: start() opens a local proxy port that accepts CONNECT and
// tunnels to a local HTTPS server whose certificate (made once with the JDK's keytool) names the
// sites. A run points the JVM at it with system properties only (see properties()): https.proxyHost,
// https.proxyPort and javax.net.ssl.trustStore(+Type, Password); the code itself is unchanged.
package sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class SocialSites {
    public static final String PASSWORD = "standin";
    private static SocialSites running;

    /** One media file of a post: its https URL on the site's media host, and its type. */
    static final class Media {
        final String url;
        final boolean video;

        Media(String url, boolean video) {
            this.url = url;
            this.video = video;
        }
    }

    /** One post: author, text and media. */
    static final class Post {
        final String author;
        final String text;
        final Media[] media;

        Post(String author, String text, Media... media) {
            this.author = author;
            this.text = text;
            this.media = media;
        }
    }

    // The store: tweets by id, Instagram posts by shortcode, Facebook videos by id.
    static final Map<String, Post> TWEETS = new LinkedHashMap<>();
    static final Map<String, Post> INSTAGRAM = new LinkedHashMap<>();
    static final Map<String, Post> FACEBOOK = new LinkedHashMap<>();
    /** Length of each media file; its bytes are computed from its path. */
    static final Map<String, Integer> MEDIA = new LinkedHashMap<>();

    static {
        TWEETS.put("1700000000000000001", new Post("Stand-in Birds", "Two photos from the stand-in",
                media("https://pbs.twimg.com/media/F1birdsA.jpg", false, 4096),
                media("https://pbs.twimg.com/media/F1birdsB.jpg", false, 5120)));
        TWEETS.put("1700000000000000002", new Post("Stand-in Birds", "A clip from the stand-in",
                media("https://video.twimg.com/ext_tw_video/1700000000000000002/pu/vid/720x1280/clip.mp4", true, 48000)));
        // The smaller variant the site offers beside each video.
        media("https://video.twimg.com/ext_tw_video/1700000000000000002/pu/vid/320x568/clip.mp4", true, 16000);
        INSTAGRAM.put("Cstandin01", new Post("standin.user", "A photo post",
                media("https://scontent.cdninstagram.com/v/t51/standin_photo_01.jpg", false, 6144)));
        INSTAGRAM.put("Cstandin02", new Post("standin.user", "A reel",
                media("https://scontent.cdninstagram.com/v/t50/standin_reel_02.mp4", true, 40000)));
        FACEBOOK.put("1234567890", new Post("Stand-in Page", "A page video",
                media("https://video.xx.fbcdn.net/v/t42/standin_sd_1234567890.mp4", true, 30000),
                media("https://video.xx.fbcdn.net/v/t42/standin_hd_1234567890.mp4", true, 60000),
                media("https://scontent.xx.fbcdn.net/v/t15/standin_thumb_1234567890.jpg", false, 2048)));
    }

    static Media media(String url, boolean video, int length) {
        MEDIA.put(url.substring(url.indexOf("://") + 3), length);
        return new Media(url, video);
    }

    public final int proxyPort;
    public final File keyStore;
    private final HttpsServer https;
    private final ServerSocket proxy;

    private SocialSites(File keyStore) throws Exception {
        this.keyStore = keyStore;
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
        proxy = new ServerSocket(0, 50, loopback);
        proxyPort = proxy.getLocalPort();
        Thread acceptor = new Thread(this::acceptLoop, "social-sites-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the stand-in once per process (the certificate is made once) and returns it. */
    public static synchronized SocialSites start() throws Exception {
        if (running == null) {
            File dir = Files.createTempDirectory("social-sites").toFile();
            File keyStore = new File(dir, "sites.p12");
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "sites", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "30", "-dname", "CN=social-sites.stand-in",
                    "-ext", "SAN=dns:twitter.com,dns:*.twitter.com,dns:x.com,dns:*.twimg.com,dns:instagram.com,"
                    + "dns:*.instagram.com,dns:*.cdninstagram.com,dns:facebook.com,dns:*.facebook.com,dns:*.fbcdn.net,dns:*.xx.fbcdn.net," + VideoSites.HOSTS,
                    "-keystore", keyStore.getPath(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            running = new SocialSites(keyStore);
        }
        return running;
    }

    /** The system properties that point a JVM's HTTPS traffic at this stand-in. */
    public Map<String, String> properties() {
        Map<String, String> props = new LinkedHashMap<>();
        props.put("https.proxyHost", "127.0.0.1");
        props.put("https.proxyPort", String.valueOf(proxyPort));
        props.put("javax.net.ssl.trustStore", keyStore.getPath());
        props.put("javax.net.ssl.trustStoreType", "PKCS12");
        props.put("javax.net.ssl.trustStorePassword", PASSWORD);
        return props;
    }

    /** An SSL context that trusts this stand-in's certificate (for code that caches the default). */
    public SSLContext clientContext() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        return context;
    }

    // ---- the proxy: CONNECT host:443 opens a tunnel to the HTTPS server ----

    private void acceptLoop() {
        while (true) {
            try {
                Socket client = proxy.accept();
                Thread t = new Thread(() -> tunnel(client), "social-sites-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String head = readHead(in);
            OutputStream out = c.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                Thread back = new Thread(() -> pipe(server, c), "social-sites-pipe");
                back.setDaemon(true);
                back.start();
                pipe(c, server);
                back.join(5000);
            }
        } catch (Exception ignored) {
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            head.append((char) b);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                break;
            }
        }
        return head.toString();
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    // ---- the sites ----

    private void handle(HttpExchange exchange) throws IOException {
        if (VideoSites.serve(exchange)) { // the browser's video sites: VideoSites
            return;
        }
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
            Integer mediaLength = MEDIA.get(host + path);
            if (mediaLength != null) {
                sendMedia(exchange, host + path, mediaLength);
            } else if ((host.equals("twitter.com") || host.equals("www.twitter.com")) && path.endsWith("/TweetDetail")) {
                String csrf = exchange.getRequestHeaders().getFirst("x-csrf-token");
                if (cookieValue(cookie, "auth_token") == null || csrf == null || !csrf.equals(cookieValue(cookie, "ct0"))) {
                    send(exchange, 403, "application/json", "{\"errors\":[{\"code\":353,\"message\":\"This request requires a matching csrf cookie and header.\"}]}");
                    return;
                }
                String variables = param(query, "variables");
                String id = variables == null ? null : new JSONObject(variables).optString("focalTweetId", null);
                Post tweet = id == null ? null : TWEETS.get(id);
                if (tweet == null) {
                    send(exchange, 200, "application/json", "{\"errors\":[{\"code\":144,\"message\":\"_Missing: No status found with that ID.\"}],\"data\":{}}");
                    return;
                }
                send(exchange, 200, "application/json", tweetDetail(id, tweet).toString());
            } else if (host.equals("i.instagram.com") && path.equals("/api/v1/feed/reels_tray/")) {
                if (cookieValue(cookie, "sessionid") == null) {
                    send(exchange, 403, "application/json", "{\"message\":\"login_required\",\"status\":\"fail\"}");
                    return;
                }
                // One tray per author of the store's posts (their stories are not kept here).
                JSONArray tray = new JSONArray();
                java.util.Set<String> authors = new java.util.LinkedHashSet<>();
                for (Post post : INSTAGRAM.values()) {
                    if (authors.add(post.author)) {
                        tray.put(new JSONObject().put("id", String.valueOf(4200 + authors.size()))
                                .put("user", new JSONObject().put("pk", String.valueOf(4200 + authors.size()))
                                        .put("username", post.author).put("full_name", post.author)
                                        .put("profile_pic_url", "https://scontent.cdninstagram.com/v/t51/profile_" + post.author + ".jpg")));
                    }
                }
                send(exchange, 200, "application/json", new JSONObject().put("status", "ok").put("tray", tray).toString());
            } else if (host.endsWith("instagram.com") && path.matches("/(p|reel|tv)/[^/]+/?")) {
                if (cookieValue(cookie, "sessionid") == null) {
                    // The site sends a signed-out visitor to its login page.
                    exchange.getResponseHeaders().add("Location", "https://www.instagram.com/accounts/login/");
                    send(exchange, 302, "text/html", "");
                    return;
                }
                Post post = INSTAGRAM.get(path.split("/")[2]);
                if (post == null) {
                    send(exchange, 404, "application/json", "{\"message\":\"Page not found\",\"status\":\"fail\"}");
                    return;
                }
                send(exchange, 200, "application/json", instagramPost(path.split("/")[2], post).toString());
            } else if (host.endsWith("facebook.com") && (cookieValue(cookie, "c_user") == null || cookieValue(cookie, "xs") == null)) {
                // Signed out: the site shows its log-in page instead of the video.
                send(exchange, 200, "text/html", "<html><head><title>Log in to Facebook</title>"
                        + "<meta property=\"og:image\" content=\"https://www.facebook.com/images/fb_icon_325x325.png\"></head>"
                        + "<body><form id=\"login_form\" action=\"/login/\"></form></body></html>");
            } else if (host.endsWith("facebook.com")) {
                String id = null;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("/videos/(\\d+)|[?&]v=(\\d+)")
                        .matcher(path + (query == null ? "" : "?" + query));
                if (m.find()) {
                    id = m.group(1) != null ? m.group(1) : m.group(2);
                }
                Post video = id == null ? null : FACEBOOK.get(id);
                if (video == null) {
                    send(exchange, 404, "text/html", "<html><head><meta property=\"og:image\" content=\"https://www.facebook.com/images/fb_icon_325x325.png\"></head><body>This content isn't available</body></html>");
                    return;
                }
                send(exchange, 200, "text/html", facebookPage(video));
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", "Bad request");
        }
    }

    static JSONObject tweetDetail(String id, Post tweet) throws JSONException {
        JSONArray media = new JSONArray();
        for (Media item : tweet.media) {
            JSONObject entry = new JSONObject().put("type", item.video ? "video" : "photo");
            if (item.video) {
                String thumb = "https://pbs.twimg.com/ext_tw_video_thumb/" + id + "/pu/img/thumb.jpg";
                entry.put("media_url_https", thumb);
                JSONArray variants = new JSONArray()
                        .put(new JSONObject().put("content_type", "application/x-mpegURL")
                                .put("url", item.url.replace(".mp4", ".m3u8")))
                        .put(new JSONObject().put("bitrate", 632000).put("content_type", "video/mp4")
                                .put("url", item.url.replace("/720x1280/", "/320x568/")))
                        .put(new JSONObject().put("bitrate", 2176000).put("content_type", "video/mp4").put("url", item.url));
                entry.put("video_info", new JSONObject().put("variants", variants));
            } else {
                entry.put("media_url_https", item.url);
            }
            media.put(entry);
        }
        JSONObject user = new JSONObject().put("name", tweet.author)
                .put("profile_image_url_https", "https://pbs.twimg.com/profile_images/1/standin_normal.jpg");
        JSONObject result = new JSONObject()
                .put("core", new JSONObject().put("user_results", new JSONObject().put("result", new JSONObject().put("legacy", user))))
                .put("legacy", new JSONObject().put("full_text", tweet.text)
                        .put("extended_entities", new JSONObject().put("media", media)));
        JSONObject entry = new JSONObject().put("entryId", "tweet-" + id)
                .put("content", new JSONObject().put("itemContent", new JSONObject()
                        .put("tweet_results", new JSONObject().put("result", result))));
        JSONObject instruction = new JSONObject().put("type", "TimelineAddEntries")
                .put("entries", new JSONArray().put(entry));
        return new JSONObject().put("data", new JSONObject().put("threaded_conversation_with_injections_v2",
                new JSONObject().put("instructions", new JSONArray().put(instruction))));
    }

    static JSONObject instagramPost(String shortcode, Post post) throws JSONException {
        Media item = post.media[0];
        JSONObject media = new JSONObject().put("shortcode", shortcode).put("is_video", item.video)
                .put("owner", new JSONObject().put("username", post.author));
        String still = item.video ? item.url.replace(".mp4", ".jpg") : item.url;
        media.put("display_resources", new JSONArray().put(new JSONObject().put("src", still).put("config_width", 1080)));
        if (item.video) {
            media.put("video_url", item.url);
        }
        return new JSONObject().put("graphql", new JSONObject().put("shortcode_media", media));
    }

    static String facebookPage(Post video) {
        String sd = video.media[0].url.replace("/", "\\/");
        String hd = video.media[1].url.replace("/", "\\/");
        return "<html><head><title>" + video.text + "</title>"
                + "<meta property=\"og:image\" content=\"" + video.media[2].url + "\"></head><body><script>"
                + "{\"video\":{\"browser_native_sd_url\":\"" + sd + "\",\"browser_native_hd_url\":\"" + hd + "\"}}"
                + "</script></body></html>";
    }

    /** Media bytes are a pattern computed from the path; Range requests get the asked part. */
    private static void sendMedia(HttpExchange exchange, String key, int length) throws IOException {
        byte[] body = mediaBytes(key, length);
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            from = Math.min(length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
        }
        String type = key.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
        if (from > 0) {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        int status = from > 0 ? 206 : 200;
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(length - from));
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, from, length - from);
            }
        }
        exchange.close();
    }

    /** The bytes a media file of the store holds (a test compares a download with them). */
    public static byte[] mediaBytes(String url) {
        String key = url.substring(url.indexOf("://") + 3);
        Integer length = MEDIA.get(key);
        return length == null ? null : mediaBytes(key, length);
    }

    private static byte[] mediaBytes(String key, int length) {
        byte[] body = new byte[length];
        int seed = key.hashCode();
        for (int i = 0; i < length; i++) {
            seed = seed * 1103515245 + 12345;
            body[i] = (byte) (seed >>> 16);
        }
        return body;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static String cookieValue(String cookie, String name) {
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name) && !pair[1].isEmpty()) {
                return pair[1];
            }
        }
        return null;
    }
}
