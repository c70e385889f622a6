/*
 * Keeps a list of stories as Gson JSON in SharedPreferences, under a key made of a fixed prefix
 * plus the current user value stored at "c_userHdVideoDownloaderApp". prefs must be assigned
 * elsewhere before use; while it is null, saving does nothing and loading returns an empty list.
 * The class also serves as a ViewPager2 page transformer that leaves pages unchanged.
 */
package app.ui;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import renrano.allvideodownloader.hdvideodownloaderapp.utils.SharedPreferencesHelper$getSavedStories$type$1;
import renrano.allvideodownloader.hdvideodownloaderapp.utils.SharedPreferencesHelper$saveStories$json$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class StoriesStorage implements androidx.viewpager2.widget.ViewPager2.PageTransformer {
    /**
     * The single object handed out as a page transformer.
     */
    public static final StoriesStorage instance = new StoriesStorage();
    public static SharedPreferences prefs;

    public static List getStories() { return loadStories(); }

    public static List loadStories() {
        ArrayList arrayList = new ArrayList();
        try {
            // The helper's getType supplies the generic list type Gson needs to build the
            // elements.
            Type type = new SharedPreferencesHelper$getSavedStories$type$1().getType();
            Gson gsonHelper = new Gson();
            SharedPreferences sharedPreferences = prefs;
            String json = null;
            if (sharedPreferences != null) {
                // Example: a stored user value of "42" gives the key
                // "storiesHdVideoDownloaderApp42"; with no stored user, the text "null" is
                // appended instead.
                StringBuilder sb = new StringBuilder("storiesHdVideoDownloaderApp");
                SharedPreferences sharedPreferences2 = prefs;
                if (sharedPreferences2 != null) {
                    json = sharedPreferences2.getString("c_userHdVideoDownloaderApp", "null");
                }
                // A missing key yields the text "null", which Gson parses to null. The null check
                // below then throws, and the catch returns an empty list.
                json = sharedPreferences.getString(sb.append(json).toString(), "null");
            }
            // With prefs unset, json is still null here and fromJson gives null, so the same
            // empty-list path applies.
            Object fromJson = gsonHelper.fromJson(json, type);
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            return (List) fromJson;
        } catch (Exception e) {
            // Parse errors also end here, so callers get an empty list and cannot tell missing
            // data from unreadable data.
            e.printStackTrace();
            return arrayList;
        }
    }

    public static void saveStories(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String json = new Gson().toJson(list, new SharedPreferencesHelper$saveStories$json$1().getType());
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                StringBuilder sb = new StringBuilder("storiesHdVideoDownloaderApp");
                SharedPreferences sharedPreferences2 = prefs;
                // Builds the key the same way loadStories does, so a save followed by a load under
                // the same user value returns the list.
                SharedPreferences.Editor putString = edit.putString(sb.append(sharedPreferences2 != null ? sharedPreferences2.getString("c_userHdVideoDownloaderApp", "null") : null).toString(), json);
                if (putString != null) {
                    // apply updates the in-memory value at once and writes to disk in the
                    // background.
                    putString.apply();
                }
            }
        }
    }

    /** The intro pagers set this as their page transformer; pages are left as they are. */
    @Override
    public void transformPage(android.view.View page, float position) {
    }
}
