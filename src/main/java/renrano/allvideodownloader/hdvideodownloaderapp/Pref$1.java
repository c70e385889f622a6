/*
 * A Gson TypeToken that keeps the generic type List<SavedItem> available at runtime.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class Pref$1 extends TypeToken<List<SavedItem>> {
    public Pref$1() {
    }
}
