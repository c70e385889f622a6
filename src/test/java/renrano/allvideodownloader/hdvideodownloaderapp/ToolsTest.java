/*
 * Each test opens one of the four tools against a running backend whose base URL is set in a
 * system property before any test. It waits with rows until a list shows rows, then taps a row,
 * and follows the started Intent into the next activity with StartFlowTest.next and target. At the
 * end it checks the text copied to the clipboard, the shared text or the saved file. The expected
 * counts and strings are the data the backend and the app supply. The last test checks that the
 * four SearchFragment buttons in MainActivity each open their tool.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioEditShare;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpShare;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityPreview;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagDetails;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory;

/** The four tools opened from SearchFragment: a category opens its list, an item is copied or shared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ToolsTest {

    /** The backend stand-in; the app's Retrofit is pointed at it before MyApp starts Koin. */
    static example.backend.BackendServer backend;

    @org.junit.BeforeClass
    public static void startBackend() throws java.io.IOException {
        backend = new example.backend.BackendServer();
        System.setProperty("backend.baseUrl", backend.baseUrl());
    }

    @org.junit.AfterClass
    public static void stopBackend() {
        // Stopping the backend and clearing the property after the class keeps later test classes
        // from using this address.
        backend.stop();
        System.clearProperty("backend.baseUrl");
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Idles the main looper until the list shows at least one row (background loads post to it). */
    static RecyclerView rows(View view) throws InterruptedException {
        RecyclerView list = (RecyclerView) view;
        // The loop ends once the list has at least one laid-out child or after 180 s; the list is
        // returned either way, so a timeout shows up as a null view holder below.
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end && list.getChildCount() == 0; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return list;
    }

    static String clip(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null if nothing was copied, and this line then throws.
        return String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void captionCategoryOpensItsCaptionsAndOneIsCopied() throws Exception {
        ActivityCaptions captions = Robolectric.buildActivity(ActivityCaptions.class).setup().get();
        RecyclerView categories = rows(captions.binding.recyclerView);
        assertEquals(2, categories.getAdapter().getItemCount());
        // Position 1 is the second caption category; its first caption is the one expected on the
        // clipboard below.
        Finger.tap(categories.findViewHolderForAdapterPosition(1).itemView);
        Intent toSub = StartFlowTest.next(captions);
        assertEquals(ActivityCaptionSubCategory.class.getName(), StartFlowTest.target(toSub));

        ActivityCaptionSubCategory sub = Robolectric.buildActivity(ActivityCaptionSubCategory.class, toSub).setup().get();
        RecyclerView list = rows(sub.binding.captionsRecycler);
        // The copy icon inside the first row is tapped, not the row itself.
        Finger.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_caption_copy));
        assertEquals("Sun, sand and a smile.", clip(sub));
    }

    @Test
    public void bioCategoryOpensItsBiosAndOneIsSharedFromTheEditScreen() throws Exception {
        ActivityBio bio = Robolectric.buildActivity(ActivityBio.class).setup().get();
        RecyclerView categories = rows(bio.binding.listView);
        assertEquals(3, categories.getAdapter().getItemCount());
        Finger.tap(categories.findViewHolderForAdapterPosition(1).itemView);
        Intent toSub = StartFlowTest.next(bio);
        assertEquals(ActivityBioSubCategory.class.getName(), StartFlowTest.target(toSub));

        ActivityBioSubCategory sub = Robolectric.buildActivity(ActivityBioSubCategory.class, toSub).setup().get();
        RecyclerView list = rows(sub.binding.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        Finger.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent toEdit = StartFlowTest.next(sub);
        assertEquals(ActivityBioEditShare.class.getName(), StartFlowTest.target(toEdit));

        ActivityBioEditShare edit = Robolectric.buildActivity(ActivityBioEditShare.class, toEdit).setup().get();
        // The edit screen must open with the text of the bio tapped at position 1.
        assertEquals("Good times with good friends.", edit.binding.shareText.getText().toString());
        // The text is edited before sharing, so the assertion below shows that the edited text is
        // sent, not the original.
        edit.binding.shareText.setText("Good times, better friends.");
        Finger.tap(edit.binding.secondOption);
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        // secondOption starts a chooser, and the share Intent with the text is inside it as
        // EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Good times, better friends.", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void hashtagCategoryFromTheBackendOpensItsTagsAndTheTagsAreCopied() throws Exception {
        ActivityHashTag hashTag = Robolectric.buildActivity(ActivityHashTag.class).setup().get();
        RecyclerView categories = rows(hashTag.binding.recyclerView);
        assertEquals(2, categories.getAdapter().getItemCount());
        Finger.tap(categories.findViewHolderForAdapterPosition(0).itemView);
        Intent toSub = StartFlowTest.next(hashTag);
        assertEquals(ActivityHashTagSubCategory.class.getName(), StartFlowTest.target(toSub));

        ActivityHashTagSubCategory sub = Robolectric.buildActivity(ActivityHashTagSubCategory.class, toSub).setup().get();
        RecyclerView tags = rows(sub.binding.recyclerView);
        assertEquals(2, tags.getAdapter().getItemCount());
        Finger.tap(tags.findViewHolderForAdapterPosition(1).itemView);
        Intent toDetails = StartFlowTest.next(sub);
        assertEquals(ActivityHashTagDetails.class.getName(), StartFlowTest.target(toDetails));

        ActivityHashTagDetails details = Robolectric.buildActivity(ActivityHashTagDetails.class, toDetails).setup().get();
        // The details screen counts the tags of the tapped item; three tags give "3 hashtags".
        assertEquals("3 hashtags", details.binding.tagCountText.getText().toString());
        // In this flow, reportButton copies the tags joined by spaces.
        Finger.tap(details.binding.reportButton);
        assertEquals("#beach #sunset #sea", clip(details));
    }

    @Test
    public void frameFromTheBackendIsPreviewedOnAPickedPictureAndSavedAsAPngToShare() throws Exception {
        ActivityDpTabs tabs = Robolectric.buildActivity(ActivityDpTabs.class).setup().get();
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) tabs.binding.ninth;
        // The pager's adapter is set only after the backend answers, so the loop waits for it for
        // at most 180 s.
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end && pager.getAdapter() == null; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, pager.getAdapter().getItemCount());
        // findViewById returns the first dp_recycler in the tree, which is the frame grid of the
        // page shown.
        RecyclerView frames = rows(frameGrid(tabs.getWindow().getDecorView()));
        assertEquals(2, frames.getAdapter().getItemCount());
        Finger.tap(frames.findViewHolderForAdapterPosition(1).itemView);
        Intent toEditor = StartFlowTest.next(tabs);
        assertEquals(ActivityMisaVex.class.getName(), StartFlowTest.target(toEditor));
        // The editor gets the full image URL of the second frame, built from the backend's base
        // URL.
        assertEquals(backend.baseUrl() + "images/d1-1.png", toEditor.getStringExtra("link"));

        ActivityMisaVex editor = Robolectric.buildActivity(ActivityMisaVex.class, toEditor).setup().get();
        Finger.tap(editor.binding.txtShare); // MisaVexClickListener 1: the gallery picker
        // pick keeps the result request, so receiveResult can deliver the picture to the right
        // caller.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("android.provider.action.PICK_IMAGES", shadowOf(editor).getNextStartedActivity().getAction());
        java.io.File picture = new java.io.File(editor.getCacheDir(), "me.png");
        // A 40x40 blue PNG in the cache dir stands in for a gallery picture and is returned as a
        // file Uri.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // The wait ends only when isLoading is set and both the frame and the photo have
        // drawables, or after 180 s.
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end && !(editor.isLoading && editor.binding.mask.getDrawable() != null && editor.binding.icFocus.getDrawable() != null); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The frame image from the backend and the picked photo are both shown before the save.
        assertNotNull(editor.binding.icFocus.getDrawable());
        assertNotNull(editor.binding.mask.getDrawable());
        Finger.tap(editor.binding.icGreen); // MisaVexClickListener 7: preview of the framed picture
        Intent toPreview = StartFlowTest.next(editor);
        assertEquals(ActivityPreview.class.getName(), StartFlowTest.target(toPreview));
        // The imageUrl extra names a file on disk, and the preview must have written content to
        // it.
        assertTrue(new java.io.File(toPreview.getStringExtra("imageUrl")).length() > 0);
        ActivityPreview preview = Robolectric.buildActivity(ActivityPreview.class, toPreview).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((androidx.viewpager2.widget.ViewPager2) preview.binding.sixth).getAdapter().getItemCount() > 0);

        // The editor activity is still usable after the preview was built, so the download is
        // tapped on it directly.
        Finger.tap(editor.binding.btnDownload);
        Intent toShare = StartFlowTest.next(editor);
        assertEquals(ActivityDpShare.class.getName(), StartFlowTest.target(toShare));

        ActivityDpShare share = Robolectric.buildActivity(ActivityDpShare.class, toShare).setup().get();
        // The saved file's path is the failure message; the path must lie under
        // SampleVideoSaver/DPCreator and end in .png.
        assertTrue(share.filePath, share.filePath.contains("SampleVideoSaver/DPCreator") && share.filePath.endsWith(".png"));
        android.graphics.Bitmap saved = android.graphics.BitmapFactory.decodeFile(share.filePath);
        // The saved image's width equals rlGolden's width, so the saved image has the framed
        // layout's own width.
        assertEquals(editor.binding.rlGolden.getWidth(), saved.getWidth());
    }

    static RecyclerView frameGrid(View view) {
        View grid = view.findViewById(R.id.dp_recycler);
        // This fails with a message when no frame page is in the tree, instead of a
        // ClassCastException or NullPointerException below.
        assertNotNull("a frame page", grid);
        return (RecyclerView) grid;
    }

    @Test
    public void searchTabsFourToolButtonsOpenTheTools() throws Exception {
        Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // These are the same flags a returning launch sets, written before MainActivity is built.
        context.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenHdVideoDownloaderApp", false)
                .putBoolean("isOnBoardingScreenHdVideoDownloaderApp", false)
                .commit();
        renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity main =
                Robolectric.buildActivity(renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.download.ui.SearchFragment search = searchFragment(main.getSupportFragmentManager());
        assertNotNull("SearchFragment", search);
        // The views and classes are paired by index: tapping buttons[i] must open opened[i].
        View[] buttons = {(View) search.binding.K, (View) search.binding.J, (View) search.binding.M, (View) search.binding.L};
        Class<?>[] opened = {ActivityCaptions.class, ActivityBio.class, ActivityHashTag.class, ActivityDpTabs.class};
        for (int i = 0; i < buttons.length; i++) {
            Finger.tap(buttons[i]);
            // next removes each started Intent from the queue, so each round sees only the
            // activity its own tap started.
            assertEquals(opened[i].getName(), StartFlowTest.target(StartFlowTest.next(main)));
        }
    }

    /**
     * The search is depth-first through each fragment and its child fragment manager, and returns
     * the first SearchFragment found or null.
     */
    static app.download.ui.SearchFragment searchFragment(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof app.download.ui.SearchFragment) {
                return (app.download.ui.SearchFragment) fragment;
            }
            app.download.ui.SearchFragment found = searchFragment(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
