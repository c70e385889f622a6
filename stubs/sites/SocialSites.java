// Stand-in for the outside servers of X (twitter.com TweetDetail, pbs/video.twimg.com media),
// Instagram (post JSON "?__a=1", carousels included; i.instagram.com reels tray and reels_media
// stories; cdninstagram.com media) and Facebook (the video page with browser_native_sd_url/hd_url
// and its player's DASH manifest, fbcdn.net media). It answers from its own small store of posts
// and stories, computing each answer from the request: the tweet id in the "variables" parameter,
// the post shortcode or video id in the path, the story owners' ids in "reel_ids", the session
// cookies and csrf header. A run adds its own content with the public calls media(), tweet(),
// instagramPost(), instagramStory() and facebookVideo().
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class SocialSites {
    public static final String PASSWORD = "standin";
    private static SocialSites running;

    /** One media file of a post: its https URL on the site's media host; an ".mp4" is a video. */
    static final class Media {
        final String url;
        final boolean video;

        Media(String url) {
            this.url = url;
            this.video = url.endsWith(".mp4");
        }
    }

    /** One post: author, text and media. */
    static final class Post {
        final String author;
        final String text;
        final Media[] media;

        Post(String author, String text, String... mediaUrls) {
            this.author = author;
            this.text = text;
            this.media = new Media[mediaUrls.length];
            for (int i = 0; i < mediaUrls.length; i++) {
                this.media[i] = new Media(mediaUrls[i]);
            }
        }
    }

    // The store: tweets by id, Instagram posts by shortcode, Instagram stories by author, Facebook
    // videos by id.
    static final Map<String, Post> TWEETS = new LinkedHashMap<>();
    static final Map<String, Post> INSTAGRAM = new LinkedHashMap<>();
    static final Map<String, Post> STORIES = new LinkedHashMap<>();
    static final Map<String, Post> FACEBOOK = new LinkedHashMap<>();
    /** Length of each media file; its bytes are computed from its path. */
    static final Map<String, Integer> MEDIA = new LinkedHashMap<>();

    static {
        tweet("1700000000000000001", "Stand-in Birds", "Two photos from the stand-in",
                media("https://pbs.twimg.com/media/F1birdsA.jpg", 4096),
                media("https://pbs.twimg.com/media/F1birdsB.jpg", 5120));
        // A video tweet: the site offers each video in every size the store holds beside it.
        tweet("1700000000000000002", "Stand-in Birds", "A clip from the stand-in",
                media("https://video.twimg.com/ext_tw_video/1700000000000000002/pu/vid/720x1280/clip.mp4", 48000));
        media("https://video.twimg.com/ext_tw_video/1700000000000000002/pu/vid/320x568/clip.mp4", 16000);
        instagramPost("Cstandin01", "standin.user", "A photo post",
                media("https://scontent.cdninstagram.com/v/t51/standin_photo_01.jpg", 6144));
        instagramPost("Cstandin02", "standin.user", "A reel",
                media("https://scontent.cdninstagram.com/v/t50/standin_reel_02.mp4", 40000));
        instagramPost("Cstandin03", "standin.user", "A carousel: a photo and a clip",
                media("https://scontent.cdninstagram.com/v/t51/standin_carousel_03a.jpg", 7168),
                media("https://scontent.cdninstagram.com/v/t50/standin_carousel_03b.mp4", 24000));
        instagramStory("standin.user",
                media("https://scontent.cdninstagram.com/v/t51/standin_story_1.jpg", 5000),
                media("https://scontent.cdninstagram.com/v/t50/standin_story_2.mp4", 20000));
        facebookVideo("1234567890", "A page video",
                media("https://video.xx.fbcdn.net/v/t42/standin_sd_1234567890.mp4", 30000),
                media("https://video.xx.fbcdn.net/v/t42/standin_hd_1234567890.mp4", 60000),
                media("https://scontent.xx.fbcdn.net/v/t15/standin_thumb_1234567890.jpg", 2048));
    }

    // ---- the store's public calls: a run adds its own media, posts and stories beside the samples ----

    /** Adds a media file of length bytes (computed from its path) and returns its URL. */
    public static synchronized String media(String url, int length) {
        MEDIA.put(url.substring(url.indexOf("://") + 3), length);
        return url;
    }

    /** Adds a tweet; its media are photos (.jpg) or videos (.mp4) added with media(). */
    public static synchronized void tweet(String id, String author, String text, String... mediaUrls) {
        TWEETS.put(id, new Post(author, text, mediaUrls));
    }

    /** Adds an Instagram post or reel; more than one media file makes it a carousel. */
    public static synchronized void instagramPost(String shortcode, String author, String text, String... mediaUrls) {
        INSTAGRAM.put(shortcode, new Post(author, text, mediaUrls));
    }

    /** Adds stories (one media file each) to an Instagram account; the reels tray lists it. */
    public static synchronized void instagramStory(String author, String... mediaUrls) {
        Post old = STORIES.get(author);
        List<String> all = new ArrayList<>();
        if (old != null) {
            for (Media item : old.media) {
                all.add(item.url);
            }
        }
        all.addAll(Arrays.asList(mediaUrls));
        STORIES.put(author, new Post(author, "", all.toArray(new String[0])));
    }

    /** Adds a Facebook video: its page offers the SD and HD links and the picture. */
    public static synchronized void facebookVideo(String id, String title, String sdUrl, String hdUrl, String pictureUrl) {
        FACEBOOK.put(id, new Post("", title, sdUrl, hdUrl, pictureUrl));
    }

    /** The account id the reels tray gives an author of stories (its place in the store). */
    static String storyOwnerId(String author) {
        return String.valueOf(4201 + new ArrayList<>(STORIES.keySet()).indexOf(author));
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

    /** A site's answer to one request. */
    static final class Answer {
        final int status;
        final String type;
        final String body;
        String location;

        Answer(int status, String type, Object body) {
            this.status = status;
            this.type = type;
            this.body = String.valueOf(body);
        }

        Answer at(String location) {
            this.location = location;
            return this;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (VideoSites.serve(exchange)) { // the browser's video sites: VideoSites
            return;
        }
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
            Integer mediaLength;
            Answer answer;
            synchronized (SocialSites.class) {
                mediaLength = MEDIA.get(host + path);
                answer = mediaLength != null ? null
                        : host.equals("twitter.com") || host.equals("www.twitter.com") ? twitter(exchange, path, query, cookie)
                        : host.endsWith("instagram.com") ? instagram(exchange, host, path, query, cookie)
                        : host.endsWith("facebook.com") ? facebook(path, query, cookie)
                        : null;
            }
            if (mediaLength != null) {
                sendMedia(exchange, host + path, mediaLength);
            } else if (answer == null) {
                send(exchange, 404, "text/plain", "Not found");
            } else {
                if (answer.location != null) {
                    exchange.getResponseHeaders().add("Location", answer.location);
                }
                send(exchange, answer.status, answer.type, answer.body);
            }
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", "Bad request");
        }
    }

    /** TweetDetail: the tweet named by the "variables" parameter, for a session with a matching csrf header. */
    private static Answer twitter(HttpExchange exchange, String path, String query, String cookie) throws JSONException {
        if (!path.endsWith("/TweetDetail")) {
            return null;
        }
        String csrf = exchange.getRequestHeaders().getFirst("x-csrf-token");
        if (cookieValue(cookie, "auth_token") == null || csrf == null || !csrf.equals(cookieValue(cookie, "ct0"))) {
            return new Answer(403, "application/json", "{\"errors\":[{\"code\":353,\"message\":\"This request requires a matching csrf cookie and header.\"}]}");
        }
        String variables = param(query, "variables");
        String id = variables == null ? null : new JSONObject(variables).optString("focalTweetId", null);
        Post tweet = id == null ? null : TWEETS.get(id);
        if (tweet == null) {
            return new Answer(200, "application/json", "{\"errors\":[{\"code\":144,\"message\":\"_Missing: No status found with that ID.\"}],\"data\":{}}");
        }
        return new Answer(200, "application/json", tweetDetail(id, tweet));
    }

    /** The reels tray (the accounts with stories), their stories (reels_media) and post JSON, for a session. */
    private static Answer instagram(HttpExchange exchange, String host, String path, String query, String cookie) throws JSONException {
        boolean api = host.equals("i.instagram.com") && (path.equals("/api/v1/feed/reels_tray/") || path.equals("/api/v1/feed/reels_media/"));
        boolean post = path.matches("/(p|reel|tv)/[^/]+/?");
        if (!api && !post) {
            return null;
        }
        if (cookieValue(cookie, "sessionid") == null) {
            // The site sends a signed-out visitor to its login page; the API refuses.
            return api ? new Answer(403, "application/json", "{\"message\":\"login_required\",\"status\":\"fail\"}")
                    : new Answer(302, "text/html", "").at("https://www.instagram.com/accounts/login/");
        }
        if (path.equals("/api/v1/feed/reels_tray/")) {
            JSONArray tray = new JSONArray();
            for (String author : STORIES.keySet()) {
                String pk = storyOwnerId(author);
                tray.put(new JSONObject().put("id", pk).put("user", new JSONObject().put("pk", pk)
                        .put("username", author).put("full_name", author)
                        .put("profile_pic_url", "https://scontent.cdninstagram.com/v/t51/profile_" + author + ".jpg")));
            }
            return new Answer(200, "application/json", new JSONObject().put("status", "ok").put("tray", tray));
        }
        if (path.equals("/api/v1/feed/reels_media/")) {
            JSONArray reels = new JSONArray();
            String ids = param(query, "reel_ids");
            for (String author : STORIES.keySet()) {
                if (ids != null && Arrays.asList(ids.split(",")).contains(storyOwnerId(author))) {
                    reels.put(reel(storyOwnerId(author), STORIES.get(author)));
                }
            }
            return new Answer(200, "application/json", new JSONObject().put("status", "ok").put("reels_media", reels));
        }
        Post found = INSTAGRAM.get(path.split("/")[2]);
        if (found == null) {
            return new Answer(404, "application/json", "{\"message\":\"Page not found\",\"status\":\"fail\"}");
        }
        return new Answer(200, "application/json", postJson(path.split("/")[2], found));
    }

    /** A video page (by the id in its path or "v" parameter) with its SD/HD links, for a session. */
    private static Answer facebook(String path, String query, String cookie) {
        if (cookieValue(cookie, "c_user") == null || cookieValue(cookie, "xs") == null) {
            // Signed out: the site shows its log-in page instead of the video.
            return new Answer(200, "text/html", "<html><head><title>Log in to Facebook</title>"
                    + "<meta property=\"og:image\" content=\"https://www.facebook.com/images/fb_icon_325x325.png\"></head>"
                    + "<body><form id=\"login_form\" action=\"/login/\"></form></body></html>");
        }
        String id = null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/videos/(\\d+)|[?&]v=(\\d+)")
                .matcher(path + (query == null ? "" : "?" + query));
        if (m.find()) {
            id = m.group(1) != null ? m.group(1) : m.group(2);
        }
        Post video = id == null ? null : FACEBOOK.get(id);
        if (video == null) {
            return new Answer(404, "text/html", "<html><head><meta property=\"og:image\" content=\"https://www.facebook.com/images/fb_icon_325x325.png\"></head><body>This content isn't available</body></html>");
        }
        return new Answer(200, "text/html", facebookPage(id, video));
    }

    static JSONObject tweetDetail(String id, Post tweet) throws JSONException {
        JSONArray media = new JSONArray();
        for (Media item : tweet.media) {
            JSONObject entry = new JSONObject().put("type", item.video ? "video" : "photo");
            if (item.video) {
                String thumb = "https://pbs.twimg.com/ext_tw_video_thumb/" + id + "/pu/img/thumb.jpg";
                entry.put("media_url_https", thumb);
                // The stream playlist, then each size of the video the store holds (the same path
                // with another WIDTHxHEIGHT part), its bitrate from its length.
                JSONArray variants = new JSONArray().put(new JSONObject().put("content_type", "application/x-mpegURL")
                        .put("url", item.url.replace(".mp4", ".m3u8")));
                String scheme = item.url.substring(0, item.url.indexOf("://") + 3);
                String sizeless = item.url.substring(scheme.length()).replaceAll("/\\d+x\\d+/", "/");
                for (Map.Entry<String, Integer> file : MEDIA.entrySet()) {
                    if (file.getKey().replaceAll("/\\d+x\\d+/", "/").equals(sizeless)) {
                        variants.put(new JSONObject().put("bitrate", file.getValue() * 40).put("content_type", "video/mp4")
                                .put("url", scheme + file.getKey()));
                    }
                }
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

    /** A post's JSON: its first media file, and for a carousel every file as a child. */
    static JSONObject postJson(String shortcode, Post post) throws JSONException {
        JSONObject media = node(post.media[0]).put("shortcode", shortcode)
                .put("owner", new JSONObject().put("username", post.author));
        if (post.media.length > 1) {
            JSONArray edges = new JSONArray();
            for (Media item : post.media) {
                edges.put(new JSONObject().put("node", node(item)));
            }
            media.put("edge_sidecar_to_children", new JSONObject().put("edges", edges));
        }
        return new JSONObject().put("graphql", new JSONObject().put("shortcode_media", media));
    }

    private static JSONObject node(Media item) throws JSONException {
        String still = item.video ? item.url.replace(".mp4", ".jpg") : item.url;
        JSONObject node = new JSONObject().put("is_video", item.video)
                .put("display_resources", new JSONArray().put(new JSONObject().put("src", still).put("config_width", 1080)));
        return item.video ? node.put("video_url", item.url) : node;
    }

    /** One account's stories (reels_media): each item's id, type (1 photo, 2 video) and files. */
    private static JSONObject reel(String ownerId, Post stories) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = 0; i < stories.media.length; i++) {
            Media item = stories.media[i];
            String still = item.video ? item.url.replace(".mp4", ".jpg") : item.url;
            JSONObject entry = new JSONObject().put("id", ownerId + "0" + (i + 1)).put("media_type", item.video ? 2 : 1)
                    .put("image_versions2", new JSONObject().put("candidates", new JSONArray().put(new JSONObject().put("url", still))));
            if (item.video) {
                entry.put("video_versions", new JSONArray().put(new JSONObject().put("url", item.url)));
            }
            items.put(entry);
        }
        return new JSONObject().put("id", Long.parseLong(ownerId)).put("items", items);
    }

    static String facebookPage(String id, Post video) {
        String sd = video.media[0].url.replace("/", "\\/");
        String hd = video.media[1].url.replace("/", "\\/");
        return "<html><head><title>" + video.text + "</title>"
                + "<meta property=\"og:image\" content=\"" + video.media[2].url + "\"></head><body><script>"
                + "{\"video\":{\"browser_native_sd_url\":\"" + sd + "\",\"browser_native_hd_url\":\"" + hd + "\"}}"
                + "</script>" + facebookPlayer(id, video) + "</body></html>";
    }

    /**
     * The page's player: a div whose data-extra JSON holds the video's DASH manifest (a
     * Representation with FBQualityLabel and BaseURL for the SD and the HD file), the video id and
     * the poster image.
     */
    static String facebookPlayer(String id, Post video) {
        String manifest = "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\"><Period><AdaptationSet mimeType=\"video/mp4\">"
                + "<Representation id=\"" + id + "v_sd\" width=\"640\" height=\"360\" FBQualityLabel=\"360p\"><BaseURL>"
                + video.media[0].url + "</BaseURL></Representation>"
                + "<Representation id=\"" + id + "v_hd\" width=\"1280\" height=\"720\" FBQualityLabel=\"720p\"><BaseURL>"
                + video.media[1].url + "</BaseURL></Representation></AdaptationSet></Period></MPD>";
        String extra;
        try {
            extra = new JSONObject().put("dash_manifest", manifest).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        extra = extra.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
        return "<div data-extra=\"" + extra + "\"><div data-video-id=\"" + id + "\"></div><img src=\""
                + video.media[2].url + "\"></div>";
    }

    /** Media bytes are a pattern computed from the path; Range requests get the asked part. */
    private static void sendMedia(HttpExchange exchange, String key, int length) throws IOException {
        sendMedia(exchange, key.endsWith(".mp4") ? "video/mp4" : "image/jpeg", mediaBytes(key, length));
    }

    /** Sends body as the given type, or the part from the request's Range on (206). */
    static void sendMedia(HttpExchange exchange, String type, byte[] body) throws IOException {
        int length = body.length;
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            from = Math.min(length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
        if (range != null) {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        int status = range != null ? 206 : 200;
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
    public static synchronized byte[] mediaBytes(String url) {
        String key = url.substring(url.indexOf("://") + 3);
        Integer length = MEDIA.get(key);
        return length == null ? null : mediaBytes(key, length);
    }

    static byte[] mediaBytes(String key, int length) {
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
