// Stand-in for play-services-measurement's upload-result callback (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the caller in this package uses.
package app.analytics;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface UploadCallback {
    /** The end of one upload: the HTTP status, the failure if any, the body and the headers. */
    void onUploadResult(String appId, int status, IOException error, byte[] body,
                        Map<String, List<String>> headers);
}
