// Stand-in for the download engine that no registry serves: keeps, in memory for the life of the
// process, the record of each unfinished download (bytes so far, size), so that a pause, a failure
// or a new start of the same url + folder + file name goes on from the partial file.
package downloaddb;

import java.util.HashMap;
import java.util.Map;

public class DownloadDbHelper {

    private final Map<Integer, DownloadRecord> records = new HashMap<>();

    public DownloadDbHelper() {
    }

    public synchronized DownloadRecord find(int id) {
        return records.get(id);
    }

    public synchronized void save(DownloadRecord record) {
        record.lastModifiedAt = System.currentTimeMillis();
        records.put(record.id, record);
    }

    public synchronized void updateProgress(int id, long downloadedBytes, long totalBytes) {
        DownloadRecord record = records.get(id);
        if (record != null) {
            record.downloadedBytes = downloadedBytes;
            record.totalBytes = totalBytes;
            record.lastModifiedAt = System.currentTimeMillis();
        }
    }

    public synchronized void remove(int id) {
        records.remove(id);
    }
}
