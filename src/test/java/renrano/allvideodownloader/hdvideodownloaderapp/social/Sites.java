package renrano.allvideodownloader.hdvideodownloaderapp.social;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import sites.SocialSites;

/** Shared steps of the social-site tests: the stand-in sites, the main screen, polling. */
final class Sites {
    private Sites() {
    }

    /** Starts the stand-in and points this JVM's HTTPS traffic at it (system properties only). */
    static SocialSites point() throws Exception {
        SocialSites sites = SocialSites.start();
        for (Map.Entry<String, String> p : sites.properties().entrySet()) {
            System.setProperty(p.getKey(), p.getValue());
        }
        // HttpURLConnection caches the JVM's default context once: give it one that trusts the stand-in.
        SSLContext context = sites.clientContext();
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return sites;
    }

    static void unpoint() throws Exception {
        for (String key : SocialSites.start().properties().keySet()) {
            System.clearProperty(key);
        }
    }

    /** A device on a network with internet (the screens check the capability before fetching). */
    static void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) androidx.test.core.app.ApplicationProvider
                .getApplicationContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // An empty clipboard: the main screen's copied-link prompt (not these screens) is not part of the test.
        ((android.content.ClipboardManager) androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("", ""));
    }

    static MainActivity main() {
        online();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle(2000);
        return main;
    }

    static MainFragment mainFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        return null;
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The first fragment of the type in the manager or, nested, in its fragments' managers. */
    static <T extends Fragment> T find(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper and waits for background work until the condition holds (or 3 minutes pass). */
    static <T> T await(Supplier<T> condition) throws InterruptedException {
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end; ) {
            idle(100);
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Taps tile position of the search tab's first site grid (HomeItemsFirstBreak) where a finger
     * would: the grid's own touch listener takes it.
     */
    static void tapSiteTile(FragmentActivity activity, int position) throws InterruptedException {
        RecyclerView grid = await(() -> {
            Fragment page = find(activity.getSupportFragmentManager(),
                    renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsFirstBreak.class);
            return page == null ? null : (RecyclerView) page.getView();
        });
        RecyclerView.ViewHolder tile = await(() -> grid.findViewHolderForAdapterPosition(position));
        renrano.allvideodownloader.hdvideodownloaderapp.Finger.tap(tile.itemView);
    }

    static File downloaded(String name) {
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "Download/All Video Downloader/" + name);
        return file.isFile() ? file : null;
    }
}
