package helpers

import android.content.SharedPreferences
import app.ui.StoriesStorage

/**
 * The app's preferences file, opened once in MyApp.onCreate (StoriesStorage.prefs). Null until
 * then.
 */
object AppPreferences {
    @JvmStatic
    val sharedPreferences: SharedPreferences?
        get() = StoriesStorage.prefs
}
