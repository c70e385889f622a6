package compare;

import java.io.File;
import java.util.Comparator;

/**
 * File order of the older creation screens: kind 26 puts the newest file first (by last-modified
 * time, as the media lists do).
 */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
