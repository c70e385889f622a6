package renrano.allvideodownloader.hdvideodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.download.ui.WhatsAppStatusFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.WhatsappPermission;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsFirstBreak;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;

/**
 * The WhatsApp status saver as the user reaches it: the site grid's "Whatsapp" tile, the folder
 * grant (request 444/555), the status screen's tabs and switch, then the full-screen viewer's save,
 * share and delete. The statuses folder is a real folder under external storage; the system's
 * document tree over it (com.android.externalstorage.documents) is played by
 * {@link StatusTreeProvider}, the system's media store over the saved files by
 * {@link MediaStoreProvider}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WhatsappStatusTest {
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    static final int WHATSAPP_TILE = 3;

    static final String BUSINESS = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    static final String BUSINESS_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";

    /** A statuses folder as WhatsApp leaves it: two images, a video and a .nomedia marker. */
    static File statuses(String path) throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), path);
        assertTrue(statuses.mkdirs() || statuses.isDirectory());
        for (String name : new String[] {"a1.jpg", "a2.png", "b1.mp4", ".nomedia"}) {
            try (FileOutputStream out = new FileOutputStream(new File(statuses, name))) {
                out.write(("status " + name).getBytes());
            }
        }
        return statuses;
    }

    @Before
    public void systemProviders() throws Exception {
        app.ui.PreferenceHelper.instance = null;
        // As on a phone, Download/ and the other public folders lie in the shared storage root.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        Robolectric.buildContentProvider(StatusTreeProvider.class).create(info);
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        Context context = ApplicationProvider.getApplicationContext();
        // The phone's primary shared storage, whose tree the grant prompt opens the picker at.
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "emulated;0", Environment.getExternalStorageDirectory(), "Internal storage",
                android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        context.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenHdVideoDownloaderApp", false)
                .putBoolean("isOnBoardingScreenHdVideoDownloaderApp", false)
                .commit();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // The process-wide preferences holder would keep this test's application (and its grants).
        app.ui.PreferenceHelper.instance = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end && !done.getAsBoolean(); ) {
            idle();
            Thread.sleep(30);
        }
        assertTrue(what, done.getAsBoolean());
    }

    ActivityController<MainActivity> mainController;

    MainActivity startMain() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Intent toMain = StartFlowTest.next(splash);
        mainController = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        idle();
        return mainController.get();
    }

    /** Back from a full-screen viewer: the viewer closes, the main screen resumes. */
    void back(Activity viewer) {
        viewer.finish();
        mainController.pause().resume();
        idle();
    }

    /** The home grid with its tiles (FB Save, Instagram, Google, Whatsapp, ...). */
    static HomeItemsFirstBreak grid(MainActivity main) {
        HomeItemsFirstBreak grid = new HomeItemsFirstBreak();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid, "grid").commitNow();
        idle();
        return grid;
    }

    static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        return null;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps the Whatsapp tile and agrees to the code's own prompt; returns the picker request. */
    static org.robolectric.shadows.ShadowActivity.IntentForResult prompt(MainActivity main, HomeItemsFirstBreak grid) {
        grid.onItemClick(WHATSAPP_TILE);
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("the grant prompt", prompt != null && prompt.isShowing());
        Finger.tap(prompt.findViewById(R.id.action_confirm));
        idle();
        // The explanation screen starts right after the system folder picker.
        Intent explain = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WhatsappPermission.class.getName(), explain.getComponent().getClassName());
        WhatsappPermission permission = Robolectric.buildActivity(WhatsappPermission.class, explain).setup().get();
        Finger.tap((View) permission.binding.secondary);
        assertTrue(permission.isFinishing());
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        return picker;
    }

    /** Grants the status folder as the system picker would answer request 444. */
    static void grant(MainActivity main, HomeItemsFirstBreak grid) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = prompt(main, grid);
        assertEquals(444, picker.requestCode);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        idle();
    }

    /** Taps the status screen's tab at index (images, videos, downloaded). */
    static void tab(MainActivity main, int index) {
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) find(main, WhatsAppStatusFragment.class).binding.tabLayout;
        Finger.tap(tabs.getTabAt(index).view);
        idle();
        // The pager's smooth scroll to the tab's page moves on at each frame, which Robolectric
        // draws only when asked.
        View pager = (View) find(main, WhatsAppStatusFragment.class).binding.viewPager;
        pager.computeScroll();
        pager.computeScroll();
        idle();
    }

    /** Taps row position's picture, as a finger would. */
    static void tapRow(RecyclerView list, int position) {
        Finger.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_photo));
        idle();
    }

    /**
     * Taps the grid's Whatsapp tile and waits for the status screen; the grid (which this test
     * lays over the main screen) is then taken away, as the user's screen shows only the status
     * screen.
     */
    static WhatsAppStatusFragment statusScreen(MainActivity main, HomeItemsFirstBreak grid) throws Exception {
        grid.onItemClick(WHATSAPP_TILE);
        waitFor("status screen", () -> find(main, WhatsAppStatusFragment.class) != null);
        main.getSupportFragmentManager().beginTransaction().remove(grid).commitNow();
        idle();
        return find(main, WhatsAppStatusFragment.class);
    }

    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent intent = StartFlowTest.next(from);
        assertEquals(type.getName(), StartFlowTest.target(intent));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void statusesListedSavedAndDeleted() throws Exception {
        File statuses = statuses(STATUSES);
        MainActivity main = startMain();
        HomeItemsFirstBreak grid = grid(main);
        grant(main, grid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        statusScreen(main, grid);
        WhatsappImagesFragment images = find(main, WhatsappImagesFragment.class);
        WhatsappVideosFragment videos = find(main, WhatsappVideosFragment.class);
        WhatsappDownloadedFragment downloaded = find(main, WhatsappDownloadedFragment.class);
        waitFor("image tab", () -> rows((RecyclerView) images.binding.recyclerView) == 2);
        waitFor("video tab", () -> rows((RecyclerView) videos.binding.recyclerView) == 1);
        waitFor("downloaded tab", () -> rows((RecyclerView) downloaded.binding.recyclerView) == 0);

        tapRow((RecyclerView) images.binding.recyclerView, 0);
        ShowWhatsappData viewer = open(main, ShowWhatsappData.class);
        // Not saved yet: Save shows. Share hands on the status's own URI, readable by the receiver.
        assertEquals(View.VISIBLE, viewer.binding.saveLayout.getVisibility());
        assertEquals(View.GONE, viewer.binding.savedLayout.getVisibility());
        Finger.tap(viewer.binding.downloadActionIcon);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri status = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(viewer.currentList.get(0), status.toString());
        assertEquals(status, chooser.getClipData().getItemAt(0).getUri());
        assertEquals("status a1.jpg", new String(readAll(viewer.getContentResolver().openInputStream(status))));
        // Save writes the status's bytes to the app's Status folder; the control turns to saved.
        Finger.tap(viewer.binding.saveLayout);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "All Video Downloader/Status/a1.jpg");
        waitFor("saved copy", () -> saved.length() == new File(statuses, "a1.jpg").length());
        assertEquals("status a1.jpg", new String(java.nio.file.Files.readAllBytes(saved.toPath())));
        assertEquals(View.GONE, viewer.binding.saveLayout.getVisibility());
        assertEquals(View.VISIBLE, viewer.binding.savedLayout.getVisibility());
        back(viewer);
        RecyclerView downloads = (RecyclerView) downloaded.binding.recyclerView;
        waitFor("saved status under Downloaded", () -> rows(downloads) == 1);

        tab(main, 2);
        tapRow(downloads, 0);
        viewer = open(main, ShowWhatsappData.class);
        Finger.tap(viewer.binding.downloadActionIcon);
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("status a1.jpg", new String(readAll(viewer.getContentResolver().openInputStream(
                send.getParcelableExtra(Intent.EXTRA_STREAM)))));
        // The viewer of saved statuses hides its delete control (only the "all" list shows it), so
        // this click is the code's, not a finger's.
        viewer.binding.allMediaLayout.performClick();
        idle();
        // The system's delete confirmation (MediaStore.createDeleteRequest): the user agrees,
        // the system deletes the file and answers OK.
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest confirm = shadowOf(viewer).getLastIntentSenderRequest();
        assertNotNull("delete confirmation", confirm);
        assertTrue(saved.delete());
        shadowOf(viewer).callOnActivityResult(confirm.requestCode, Activity.RESULT_OK, null);
        idle();
        assertEquals(0, viewer.currentList.size());
        back(viewer);
        waitFor("Downloaded emptied", () -> rows(downloads) == 0);
    }

    /** Only the folder the code asks for is kept: another folder picked grants nothing. */
    @Test
    public void withoutGrantTheCodesPromptShowsAgain() throws Exception {
        statuses(STATUSES);
        MainActivity main = startMain();
        HomeItemsFirstBreak grid = grid(main);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = prompt(main, grid);
        Uri other = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload");
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(other));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.getContentResolver().getPersistedUriPermissions().isEmpty());
        prompt(main, grid);
        assertEquals(null, find(main, WhatsAppStatusFragment.class));
    }

    @Test
    public void noStatusesFolderShowsTheMessage() throws Exception {
        MainActivity main = startMain();
        grid(main).onItemClick(WHATSAPP_TILE);
        idle();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.save_whatsapp_message),
                ((android.widget.TextView) message.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** WhatsApp Business alone: its own grant (request 555) and key, its title, its videos. */
    @Test
    public void businessStatusesUnderTheirOwnGrant() throws Exception {
        statuses(BUSINESS);
        MainActivity main = startMain();
        HomeItemsFirstBreak grid = grid(main);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = prompt(main, grid);
        assertEquals(555, picker.requestCode);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(BUSINESS_TREE)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WhatsAppStatusFragment screen = statusScreen(main, grid);
        assertEquals(main.getString(R.string.whatsapp_business_title),
                ((androidx.appcompat.widget.Toolbar) screen.binding.toolbar).getTitle().toString());
        WhatsappVideosFragment videos = find(main, WhatsappVideosFragment.class);
        waitFor("video tab", () -> rows((RecyclerView) videos.binding.recyclerView) == 1);
        tab(main, 1);
        tapRow((RecyclerView) videos.binding.recyclerView, 0);
        ShowWhatsappData viewer = open(main, ShowWhatsappData.class);
        assertEquals("video", viewer.listType);
        assertTrue(viewer.currentList.get(0).endsWith("%2Fb1.mp4"));
    }

    /** Both apps granted: the toolbar's switch shows the other app's title and statuses. */
    @Test
    public void switchShowsTheOtherAppsStatuses() throws Exception {
        assertTrue(new File(statuses(BUSINESS), "a2.png").delete());
        MainActivity main = startMain();
        HomeItemsFirstBreak grid = grid(main);
        shadowOf(main).receiveResult(prompt(main, grid).intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(BUSINESS_TREE)));
        statuses(STATUSES);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        grant(main, grid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) statusScreen(main, grid).binding.toolbar;
        RecyclerView images = (RecyclerView) find(main, WhatsappImagesFragment.class).binding.recyclerView;
        waitFor("WhatsApp images", () -> rows(images) == 2);
        assertEquals(main.getString(R.string.whatsapp_title), toolbar.getTitle().toString());

        Finger.tap(toolbar.getChildAt(1));
        idle();
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        Finger.tap(choices.getChildAt(1));
        idle();
        assertEquals(main.getString(R.string.whatsapp_business_title), toolbar.getTitle().toString());
        waitFor("WhatsApp Business images", () -> rows(images) == 1);
    }

    /**
     * The system's external-storage document tree over the real files (document id "primary:" +
     * path): children and single documents, and their content. (Robolectric's resolver calls the
     * query form that DocumentsProvider refuses, so this is a plain provider.)
     */
    public static class StatusTreeProvider extends ContentProvider {
        static File file(String documentId) {
            return new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length()));
        }

        static void row(MatrixCursor cursor, String id) {
            File f = file(id);
            cursor.addRow(new Object[] {id, f.getName(), String.valueOf(f.lastModified()), f.length()});
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {Document.COLUMN_DOCUMENT_ID,
                    Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE});
            String id = DocumentsContract.getDocumentId(uri);
            if (!"children".equals(uri.getLastPathSegment())) {
                row(cursor, id);
                return cursor;
            }
            String[] names = file(id).list();
            java.util.Arrays.sort(names);
            for (String name : names == null ? new String[0] : names) {
                row(cursor, id + "/" + name);
            }
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The system's media store over the real files the app saved under
     * Download/All Video Downloader/Status (it has no media scanner here): rows of the images or
     * videos there, filtered by "_data like ?" or "_data = ?"; a delete request gives a pending
     * intent that stands for the system's confirmation screen.
     */
    public static class MediaStoreProvider extends ContentProvider {
        static File[] saved() {
            File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "All Video Downloader/Status").listFiles();
            if (files == null) return new File[0];
            java.util.Arrays.sort(files);
            return files;
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean videos = uri.getPathSegments().contains("video");
            File[] files = saved();
            for (int i = 0; i < files.length; i++) {
                String path = files[i].getAbsolutePath();
                boolean match = selection.contains("like") ? path.contains(args[0].replace("%", "")) : path.equals(args[0]);
                if (!match || path.endsWith(".mp4") != videos) continue;
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = String.valueOf(i + 1); break;
                        case "_data": row[c] = path; break;
                        case "date_added": row[c] = String.valueOf(files[i].lastModified() / 1000); break;
                        case "_size": row[c] = files[i].length(); break;
                        default: row[c] = "0";
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0,
                    new Intent("test.media.CONFIRM").putExtras(extras), android.app.PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}

