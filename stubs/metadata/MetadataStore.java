// Stand-in for Firebase Crashlytics' MetaDataStore (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package metadata;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Writes a session's user data, custom keys and entries as JSON files under the session's folder. */
public final class MetadataStore {
    public static final Charset charset = StandardCharsets.UTF_8;

    /** The folder of each session's files. */
    public static final class FileStore {
        private final File root;

        public FileStore(File root) {
            this.root = root;
        }

        public File sessionFile(String sessionId, String fileName) {
            File dir = new File(root, sessionId);
            dir.mkdirs();
            return new File(dir, fileName);
        }
    }

    public final FileStore fileStore;

    public MetadataStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    /** Writes the custom keys; internal keys go to their own file. */
    public void writeAttributes(String sessionId, Map<String, String> attributes, boolean isInternal) {
        File file = fileStore.sessionFile(sessionId, isInternal ? "internal-keys" : "keys");
        write(file, new JSONObject(attributes).toString());
    }

    /** Writes the entries as a JSON array. */
    public void writeEntries(String sessionId, List<String> entries) {
        File file = fileStore.sessionFile(sessionId, "entries");
        write(file, new JSONArray(entries).toString());
    }

    private static void write(File file, String text) {
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), charset))) {
            writer.write(text);
            writer.flush();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Error serializing metadata.", e);
            file.delete();
        }
    }
}
