// Stand-in for the download engine that no registry serves: opens the HTTP(S) GET for one
// transfer with the configured timeouts and user agent, asks for the bytes from an offset on
// (Range header) and follows redirects, also between http and https.
package downloadhttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderHttpClient {

    private static final int MAX_REDIRECTS = 10;

    public DownloaderHttpClient() {
    }

    /**
     * Connects and returns the connection with its response code already read. fromByte > 0 adds
     * "Range: bytes=fromByte-"; the caller checks for 206 to know the server honoured it.
     */
    public HttpURLConnection open(String url, long fromByte, int connectTimeout, int readTimeout,
                                  String userAgent) throws IOException {
        String location = url;
        for (int i = 0; i <= MAX_REDIRECTS; i++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Accept-Encoding", "identity");
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (fromByte > 0) {
                connection.setRequestProperty("Range", "bytes=" + fromByte + "-");
            }
            int code = connection.getResponseCode();
            if (code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
                String next = connection.getHeaderField("Location");
                connection.disconnect();
                if (next == null) {
                    throw new IOException("Redirect " + code + " without Location from " + location);
                }
                location = new URL(new URL(location), next).toString();
                continue;
            }
            return connection;
        }
        throw new IOException("Too many redirects from " + url);
    }
}
