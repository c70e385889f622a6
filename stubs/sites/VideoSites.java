// Stand-in for the video sites whose pages the in-app browser reads (SwitchingWebViewClient and the
// fragment's loaders): 9GAG's media host (img-9gag-fun.9cache.com), LinkedIn's (dms.licdn.com),
// Pinterest's image and video hosts (i.pinimg.com, v1.pinimg.com), IMDb's video pages (their
// __NEXT_DATA__ JSON) and its media host, Dailymotion's player metadata, master playlists and
// renditions (www.dailymotion.com, *.dmcdn.net), Threads post pages (www.threads.net) and their media.
// It answers from its own small store, computing each answer from the request: the video id in the
// path picks the store's entry, pages and playlists are written from that entry, media bytes are a
// pattern computed from the path, a Range header gets the asked part, HEAD gets the length alone.
//
// It is reached through SocialSites' HTTPS proxy and certificate (SocialSites hands it each request
// first and names HOSTS in its certificate). A run puts its own items in the store through the public
// calls below (media, imdb, dailymotion, threads).
package sites;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VideoSites {
    /** The hosts served, as subject alternative names of the stand-in's certificate. */
    public static final String HOSTS = "dns:*.9cache.com,dns:*.licdn.com,dns:*.pinimg.com,dns:www.imdb.com,"
            + "dns:*.media-imdb.com,dns:www.dailymotion.com,dns:*.dmcdn.net,dns:www.threads.net";

    /** A video of a page: its title, thumbnail and renditions (name, resolution or URL, media URL). */
    static final class Video {
        final String title;
        final String thumbnail;
        final List<String[]> renditions = new ArrayList<>();

        Video(String title, String thumbnail) {
            this.title = title;
            this.thumbnail = thumbnail;
        }
    }

    /** Length of each media file by host and path; its bytes are computed from them. */
    static final Map<String, Integer> MEDIA = new LinkedHashMap<>();
    /** IMDb videos by id (vi...), Dailymotion videos by id (x...), Threads posts by path. */
    static final Map<String, Video> IMDB = new LinkedHashMap<>();
    static final Map<String, Video> DAILYMOTION = new LinkedHashMap<>();
    static final Map<String, Video> THREADS = new LinkedHashMap<>();

    static {
        media("https://img-9gag-fun.9cache.com/photo/aStandin1_460sv.mp4", 52000);
        media("https://dms.licdn.com/playlist/vid/D4E05AQstandin/mp4-640p-30fp-crf28/0/1700000000000", 46000);
        media("https://i.pinimg.com/736x/5a/1e/0c/5a1e0cstandin.jpg", 7000);
        media("https://v1.pinimg.com/videos/mc/720p/7b/2d/91/7b2d91standin.mp4", 38000);
        imdb("vi1234567890", "Stand-in Trailer", "https://m.media-amazon.com/images/M/standin_trailer.jpg",
                "AUTO", "https://imdb-video.media-imdb.com/vi1234567890/hls-1700000000-master.m3u8",
                "1080p", media("https://imdb-video.media-imdb.com/vi1234567890/1434659607842-1080.mp4", 64000),
                "SD", media("https://imdb-video.media-imdb.com/vi1234567890/1434659607842-360.mp4", 24000));
        dailymotion("x8standin", "Stand-in Clip",
                "380", "640x360", media("https://vod.dmcdn.net/x8standin/H264-640x360.mp4", 20000),
                "720", "1280x720", media("https://vod.dmcdn.net/x8standin/H264-1280x720.mp4", 44000));
        threads("/@standin.user/post/CstandinT1", "A post with a clip",
                media("https://scontent.cdninstagram.com/v/t66/threads_CstandinT1.mp4", 33000));
    }

    private VideoSites() {
    }

    /** Puts a media file of the given length in the store; returns its URL. */
    public static synchronized String media(String url, int length) {
        MEDIA.put(key(url), length);
        return url;
    }

    /** An IMDb video page: its playback URLs as (display name, url) pairs, the first one the stream (the loader skips it). */
    public static synchronized void imdb(String id, String title, String thumbnail, String... renditions) {
        Video video = new Video(title, thumbnail);
        for (int i = 0; i + 1 < renditions.length; i += 2) {
            video.renditions.add(new String[] {renditions[i], renditions[i + 1]});
        }
        IMDB.put(id, video);
    }

    /** A Dailymotion video: renditions as (name, resolution, progressive mp4 url) triples. */
    public static synchronized void dailymotion(String id, String title, String... renditions) {
        Video video = new Video(title, null);
        for (int i = 0; i + 2 < renditions.length; i += 3) {
            video.renditions.add(new String[] {renditions[i], renditions[i + 1], renditions[i + 2]});
        }
        DAILYMOTION.put(id, video);
    }

    /** A Threads post page at path (/@user/post/code) holding one video. */
    public static synchronized void threads(String path, String text, String videoUrl) {
        Video video = new Video(text, null);
        video.renditions.add(new String[] {"video", videoUrl});
        THREADS.put(path, video);
    }

    /** The bytes of a media file of the store (a test compares a download with them), or null. */
    public static synchronized byte[] bytes(String url) {
        Integer length = MEDIA.get(key(url));
        return length == null ? null : SocialSites.mediaBytes(key(url), length);
    }

    /** Answers the request if it is for one of these sites; false leaves it to SocialSites. */
    static boolean serve(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getRawPath();
        Integer length;
        Video video;
        synchronized (VideoSites.class) {
            length = MEDIA.get(host + path);
            video = host.equals("www.imdb.com") && path.startsWith("/video/") ? IMDB.get(path.split("/")[2])
                    : host.equals("www.dailymotion.com") ? DAILYMOTION.get(path.replaceAll(".*/([^/.]+)(\\.m3u8)?$", "$1"))
                    : host.equals("www.threads.net") ? THREADS.get(path.replaceFirst("/$", "")) : null;
        }
        if (length != null) {
            sendMedia(exchange, host + path, length);
        } else if (host.equals("www.imdb.com") && video != null) {
            send(exchange, "text/html", imdbPage(path.split("/")[2], video));
        } else if (host.equals("www.dailymotion.com") && video != null && path.startsWith("/player/metadata/video/")) {
            send(exchange, "application/json", dailymotionMetadata(path.substring(path.lastIndexOf('/') + 1), video));
        } else if (host.equals("www.dailymotion.com") && video != null && path.endsWith(".m3u8")) {
            send(exchange, "application/vnd.apple.mpegurl", dailymotionMaster(video));
        } else if (host.equals("www.threads.net") && video != null) {
            send(exchange, "text/html", threadsPage(video));
        } else if (host.endsWith("9cache.com") || host.endsWith("licdn.com") || host.endsWith("pinimg.com")
                || host.endsWith("imdb.com") || host.endsWith("dailymotion.com") || host.endsWith("dmcdn.net")
                || host.endsWith("threads.net")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        } else {
            return false;
        }
        return true;
    }

    /** The page's __NEXT_DATA__ JSON: the video's name, thumbnail and playback URLs. */
    static String imdbPage(String id, Video video) {
        StringBuilder urls = new StringBuilder();
        for (String[] r : video.renditions) {
            urls.append(urls.length() == 0 ? "" : ",").append("{\"__typename\":\"PlaybackURL\",\"displayName\":{\"__typename\":")
                    .append("\"LocalizedString\",\"language\":\"en-US\",\"value\":\"").append(r[0]).append("\"},\"mimeType\":\"")
                    .append(r[1].contains(".m3u8") ? "application/x-mpegurl" : "video/mp4").append("\",\"url\":\"").append(r[1]).append("\"}");
        }
        String data = "{\"props\":{\"pageProps\":{\"videoPlaybackData\":{\"video\":{\"id\":\"" + id + "\",\"name\":{\"value\":\""
                + video.title + "\"},\"thumbnail\":{\"url\":\"" + video.thumbnail + "\"},\"playbackURLs\":[" + urls
                + "],\"__typename\":\"Video\"}}}}}";
        return "<!DOCTYPE html><html><head><title>" + video.title + " - IMDb</title></head><body><div id=\"__next\"></div>"
                + "<script id=\"__NEXT_DATA__\" type=\"application/json\">" + data + "</script></body></html>";
    }

    /** The player's metadata: title, posters by height and the master playlist of the video. */
    static String dailymotionMetadata(String id, Video video) {
        StringBuilder posters = new StringBuilder();
        for (String height : new String[] {"60", "120", "360", "720"}) {
            posters.append(posters.length() == 0 ? "" : ",").append('"').append(height).append("\":\"https:\\/\\/s1.dmcdn.net\\/v\\/")
                    .append(id).append("\\/x").append(height).append('"');
        }
        return "{\"id\":\"" + id + "\",\"title\":\"" + video.title + "\",\"posters\":{" + posters + "},\"qualities\":{\"auto\":"
                + "[{\"type\":\"application\\/x-mpegURL\",\"url\":\"https:\\/\\/www.dailymotion.com\\/cdn\\/manifest\\/video\\/"
                + id + ".m3u8\"}]}}";
    }

    /** The master playlist: one stream line a rendition, with its name, resolution and progressive mp4. */
    static String dailymotionMaster(Video video) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n");
        for (String[] r : video.renditions) {
            int height = Integer.parseInt(r[1].substring(r[1].indexOf('x') + 1));
            m3u8.append("#EXT-X-STREAM-INF:CODECS=\"avc1.64001f,mp4a.40.2\",RESOLUTION=").append(r[1]).append(",NAME=\"")
                    .append(r[0]).append("\",PROGRESSIVE-URI=\"").append(r[2]).append("\",BANDWIDTH=").append(height * 3000)
                    .append(",FRAME-RATE=30.000\n").append(r[2].replace(".mp4", ".m3u8")).append('\n');
        }
        return m3u8.toString();
    }

    /** A Threads post page: the post's card holding its text and video. */
    static String threadsPage(Video post) {
        return "<!DOCTYPE html><html><head><title>" + post.title + "</title></head><body><div class=\"x1exu5d8 x1je5yn9 x889kno\">"
                + "<span>" + post.title + "</span><video class=\"x1lliihq x5yr21d xh8yej3\" playsinline src=\""
                + post.renditions.get(0)[1] + "\"></video></div></body></html>";
    }

    private static String key(String url) {
        String rest = url.substring(url.indexOf("://") + 3);
        return rest.contains("?") ? rest.substring(0, rest.indexOf('?')) : rest;
    }

    private static void sendMedia(HttpExchange exchange, String key, int length) throws IOException {
        SocialSites.sendMedia(exchange, key.endsWith(".jpg") ? "image/jpeg" : "video/mp4", SocialSites.mediaBytes(key, length));
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(200, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
