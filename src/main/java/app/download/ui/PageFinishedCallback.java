/*
 * Receives page content as a JSON-encoded value and hands the decoded HTML to a MainFragment
 * parser chosen by the page's URL.
 */
package app.download.ui;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.webkit.ValueCallback;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.io.IOException;
import java.io.StringReader;

public final class PageFinishedCallback implements ValueCallback {
    public final    MainFragment mainFragment;
    public final    String originalUrl;

    public PageFinishedCallback(String originalUrl, MainFragment mainFragment) {
        this.originalUrl = originalUrl;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onReceiveValue(Object value) {
        try {
            // The cast fails for a non-string value, and the outer catch rethrows that failure
            // unchanged.
            JsonReader jsonReader = new JsonReader(new StringReader((String) value));
            // Lenient mode lets the reader accept input that strict JSON would reject.
            jsonReader.setLenient(true);
            try {
                // Only a top-level JSON string is parsed. A null or any other token ends the call
                // without parsing.
                if (jsonReader.peek() == JsonToken.STRING) {
                    String htmlString = jsonReader.nextString();
                    // URLs that end in "rdr", or contain "=rdr" or "instagram.com", enter this
                    // branch, and only the "instagram.com" ones are parsed. A URL containing
                    // "=rdr" but not "instagram.com" is therefore dropped, and every other URL
                    // goes to parsePageHtml.
                    if (StringsKt.endsWith(originalUrl, "rdr", false) || StringsKt.contains(originalUrl, "=rdr", false) || StringsKt.contains(originalUrl, "instagram.com", false)) {
                        if (StringsKt.contains(originalUrl, "instagram.com", false)) {
                            Intrinsics.checkNotNull(htmlString);
                            mainFragment.parseInstagramHtml(htmlString, originalUrl);
                        }
                    } else {
                        Intrinsics.checkNotNull(htmlString);
                        mainFragment.parsePageHtml(htmlString);
                    }
                }
            } catch (IOException e) {
                // Read errors are only logged under the fragment's tag, and close still runs in
                // finally.
                Log.d(mainFragment.logTag, "onPageFinished: " + e.getMessage());
            } finally {
                jsonReader.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from close() without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
