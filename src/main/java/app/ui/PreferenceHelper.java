/*
 * Wraps the app's default SharedPreferences behind a lazily created, process-wide instance. All
 * three fields point to the same SharedPreferences object. The many put, save and set methods are
 * aliases that delegate to putBoolean2, putInt2 or putString2, each of which writes one key with
 * apply: the in-memory value changes at once and the disk write happens in the background.
 * getThemeMode picks a different default theme name depending on the Android version.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public final class PreferenceHelper {
    /**
     * Cached by getInstance, so the Context given to the first call decides which preferences are
     * used for the rest of the process.
     */
    public static PreferenceHelper instance;
    public final SharedPreferences prefs;
    // The same preferences under the name other callers read.
    public final SharedPreferences preferences;
    // And under the field name the Java callers read (getSharedPreferences() returns it too).
    public final SharedPreferences sharedPreferences;

    public PreferenceHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
    }

    /**
     * Later calls return the cached helper and ignore their context argument.
     */
    public static PreferenceHelper getInstance(Context context) {
        PreferenceHelper preferenceHelper = instance;
        if (preferenceHelper != null) {
            return preferenceHelper;
        }
        PreferenceHelper preferenceHelper2 = new PreferenceHelper(context);
        instance = preferenceHelper2;
        return preferenceHelper2;
    }

    public final String getThemeMode() {
        // On API 29 and later an unset key gives "System default"; older versions give "Light
        // mode". A stored value wins either way.
        return Build.VERSION.SDK_INT >= 29 ? this.prefs.getString("isThemeEnable", "System default") : this.prefs.getString("isThemeEnable", "Light mode");
    }

    public final void putBoolean2(String str, boolean z) {
        this.prefs.edit().putBoolean(str, z).apply();
    }

    /**
     * The value comes first and the key second here, the reverse of the other setters.
     */
    public final void putInt2(int i, String str) {
        this.prefs.edit().putInt(str, i).apply();
    }

    public final void putString2(String str, String str2) {
        this.prefs.edit().putString(str, str2).apply();
    }

    public final void putBoolean(String str, boolean z) { putBoolean2(str, z); }
    public final SharedPreferences getSharedPreferences() { return prefs; }
    public final void setBoolean(String str, boolean z) { putBoolean2(str, z); }
    /**
     * Keeps putInt2's order: the value first, then the key.
     */
    public final void putInt(int i, String str) { putInt2(i, str); }
    public final void putString(String str, String str2) { putString2(str, str2); }
    public final void saveString(String str, String str2) { putString2(str, str2); }
    public final void saveBoolean(String str, boolean z) { putBoolean2(str, z); }
    /** The theme the user picked in the settings ("isThemeEnable"), as getThemeMode gives it. */
    public final String getSelectedTheme() { return getThemeMode(); }

    public final void removeKey(String str) {
        // Removal is also committed with apply, so later reads see the key gone at once.
        this.prefs.edit().remove(str).apply();
    }
}
