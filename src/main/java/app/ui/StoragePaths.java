/*
 * Keeps the folder path as a breadcrumb list in shared static state and turns it into a File under
 * the public external storage directory. trimFoldersFrom shortens the list when an entry is
 * picked, and getCurrentPath joins whatever entries remain.
 */
package app.ui;

import android.os.Build;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.text.StringsKt;

public abstract class StoragePaths {
    /**
     * Element 0 is a root label, Internal Storage or Download depending on the SDK level; every
     * later entry is one folder name.
     */
    public static final ArrayList folders = new ArrayList();
    public static String currentPath = "";

    /**
     * When z is true the picked entry is removed as well; when false it stays and only the entries
     * after it go. With folders [Download, A, B, C] and B picked, false gives i=3 and one removal,
     * leaving [Download, A, B], while true gives i=2 and two removals, leaving [Download, A].
     */
    public static void trimFoldersFrom(String str, boolean z) {
        ArrayList arrayList = folders;
        Intrinsics.checkNotNullParameter(str, "dir");
        int i = -1;
        try {
            i = arrayList.indexOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A name not in the list leaves i at -1, and nothing changes.
        if (i > -1) {
            // Picking the first entry resets the list to one root label: Internal Storage up to
            // API 29, Download above that.
            if (i == 0) {
                arrayList.clear();
                if (Build.VERSION.SDK_INT <= 29) {
                    arrayList.add("Internal Storage");
                    return;
                } else {
                    arrayList.add("Download");
                    return;
                }
            }
            if (!z) {
                i++;
            }
            int size = arrayList.size();
            for (int i2 = i; i2 < size; i2++) {
                // Removing at the fixed index i moves the tail down each time, so size minus i
                // removals clear everything from i onward.
                arrayList.remove(i);
            }
        }
    }

    public static File getCurrentPath() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStoragePublicDirectory(""));
            sb.append(File.separatorChar);
            Iterator it = folders.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Any entry containing Internal Storage is skipped, because that label stands for
                // the storage root itself.
                if (!StringsKt.contains(str, "Internal Storage", false)) {
                    sb.append(str);
                    sb.append(File.separatorChar);
                }
            }
            // An empty list adds a second separator, so the path ends with two separators.
            if (folders.isEmpty()) {
                sb.append(File.separatorChar);
            }
            return new File(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the result is a File with an empty path.
            return new File("");
        }
    }
}
