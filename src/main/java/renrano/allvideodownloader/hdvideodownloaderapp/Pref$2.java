/*
 * The same Gson TypeToken for List<SavedItem> as Pref$1, declared as a separate class.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class Pref$2 extends TypeToken<List<SavedItem>> {
    public Pref$2() {
    }
}
