/*
 * Collects absolute paths of media files anywhere under a directory. Both static methods walk the
 * tree breadth-first with a queue: directories are expanded by appending their children, and plain
 * files whose names end in a matching extension are kept. The extension match is case-sensitive.
 * listImageFiles accepts .jpg, .gif and .png, and listVideoFiles accepts only .mp4. A root that is
 * not a readable directory gives an empty list, and the context field is not read here.
 */
package app.ui;

import android.content.Context;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

public final class FileScanner {
    public final Context context;

    public FileScanner(Context context) {
        this.context = context;
    }

    public static ArrayList listImageFiles(File file) {
        ArrayList arrayList = new ArrayList();
        File[] listFiles = file.listFiles();
        EmptyList emptyList = EmptyList.INSTANCE;
        // listFiles returns null for a non-directory or on an I/O error, which is treated as
        // having no children.
        Collection collection = listFiles != null ? (Collection) ArraysKt.asList(listFiles) : emptyList;
        // The queue starts with the root's direct children. remove takes from the head, so the
        // walk goes level by level.
        LinkedList linkedList = new LinkedList(collection);
        while (!linkedList.isEmpty()) {
            File file2 = (File) linkedList.remove();
            if (file2.isDirectory()) {
                File[] listFiles2 = file2.listFiles();
                // The same null handling applies to subfolders, so an unreadable folder is skipped
                // instead of stopping the walk.
                linkedList.addAll(listFiles2 != null ? (Collection) ArraysKt.asList(listFiles2) : emptyList);
            } else {
                String name = file2.getName();
                Intrinsics.checkNotNull(name);
                // Because the match is case-sensitive, "a.JPG" and "b.jpeg" are both skipped.
                if (StringsKt.endsWith(name, ".jpg", false) || StringsKt.endsWith(name, ".gif", false) || StringsKt.endsWith(name, ".png", false)) {
                    arrayList.add(file2.getAbsolutePath());
                }
            }
        }
        return arrayList;
    }

    public static ArrayList listVideoFiles(File file) {
        ArrayList arrayList = new ArrayList();
        File[] listFiles = file.listFiles();
        EmptyList emptyList = EmptyList.INSTANCE;
        Collection collection = listFiles != null ? (Collection) ArraysKt.asList(listFiles) : emptyList;
        LinkedList linkedList = new LinkedList(collection);
        while (!linkedList.isEmpty()) {
            File file2 = (File) linkedList.remove();
            if (file2.isDirectory()) {
                File[] listFiles2 = file2.listFiles();
                linkedList.addAll(listFiles2 != null ? (Collection) ArraysKt.asList(listFiles2) : emptyList);
            } else {
                String name = file2.getName();
                Intrinsics.checkNotNull(name);
                // Only lowercase ".mp4" matches, so "clip.MP4" is skipped.
                if (StringsKt.endsWith(name, ".mp4", false)) {
                    arrayList.add(file2.getAbsolutePath());
                }
            }
        }
        return arrayList;
    }
}
