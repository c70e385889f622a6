/*
 * Browses cached status files page by page and lets the user save, share, delete or play the
 * current one. onCreate picks StatusCache.savedStatuses or StatusCache.statuses, builds one
 * StatusPageFragment per entry and toggles the save and delete controls by whether a same-named
 * copy exists in the app's WhatsApp folder. Copies are made either through the content resolver
 * (saveStatusCopy) or with file channels (copyFile, copyRecursively). shareStatus decides by API
 * level whether to share the source or that copy, and the static instance field exposes the most
 * recently created activity to other classes.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.lg;

import adapter.StatusPagerAdapter;
import base.BaseActivity;
import common.StatusCache;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.StatusPageFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Status;
import ui.BaseFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class Activity_ViewWhatsappImage extends BaseActivity {

    /**
     * Set in onCreate to the newest instance and not cleared anywhere in this class.
     */
    public static Activity_ViewWhatsappImage instance;
    public VideoView videoView;
    /**
     * Starts empty and is replaced only by a non-empty list from StatusCache, so with no cached
     * statuses the pager has no pages.
     */
    public ArrayList<Model_Status> statusList = new ArrayList<>();
    public ViewPager viewPager;
    public int UNUSED_FLAG;
    /**
     * The two controls are shown one at a time: save while no copy exists in the WhatsApp folder,
     * delete once it does.
     */
    public LinearLayout saveLayout,deleteLayout;
    /**
     * Value of the "del" extra; "del" takes the file name from the entry as a plain path, while
     * any other non-empty value takes the text after the last '%'.
     */
    public String action;
    /**
     * Copies the content at sourcePath, parsed as a URI, into the WhatsApp folder, creating that
     * folder first. The destination name is the text after the last '%', so "abc%def.mp4" gives
     * "def.mp4", and a path with no '%' keeps its whole text. The stream is copied in 1024-byte
     * chunks until read reports the end, then a media scanner broadcast announces the new file; an
     * IOException is printed and skips that broadcast.
     */
    public static void saveStatusCopy(Context ctx, String sourcePath) {
        if (!new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/").exists()) {
            new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/").mkdirs();
        }
        String[] pathSegments = sourcePath.split("%");
        String fileName = pathSegments[pathSegments.length - 1];
        final Uri destinationUri = Uri.fromFile(new File(lg.m("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", fileName)));
        try (InputStream in = ctx.getContentResolver().openInputStream(Uri.parse(sourcePath));
             OutputStream out = ctx.getContentResolver().openOutputStream(destinationUri, "w")) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
            in.close();
            out.flush();
            out.close();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(destinationUri);
            ctx.sendBroadcast(mediaScanIntent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Formats a duration as mm:ss, or as hh:mm:ss once it reaches an hour: 65,000 ms gives "01:05"
     * and 3,723,000 ms gives "01:02:03". Hours do not wrap at 24, and the long is narrowed to int
     * before the divisions.
     */
    public static String formatDuration(long millis) {
        String format;
        int totalMillis = (int) millis;
        int hours = totalMillis / 3600000;
        int minutes = (totalMillis / 60000) % 60;
        int msPerSecond = 1000;
        int seconds = (totalMillis % 60000) / msPerSecond;
        if (hours > 0) {
            format = String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
        } else {
            format = String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
        }
        return format;
    }
    /**
     * Copies source into target with file channels, creating target's parent directories and an
     * empty target first. Only a non-empty source is transferred, and only then is the success
     * toast shown and the controls switched to delete; an empty source leaves an empty target and
     * the controls unchanged. The source channel closes through try-with-resources and the target
     * channel on both paths, with a close failure attached as suppressed to the original error.
     * Because it touches views, it must run on the main thread.
     */
    public final void copyFile(File source, File target) throws IOException {
        if (!target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        if (!target.exists()) {
            target.createNewFile();
        }
        try (FileChannel channel = new FileInputStream(source).getChannel()) {
            FileChannel targetChannel = new FileOutputStream(target).getChannel();
            if (channel != null) {
                try {
                    if (channel.size() != 0) {
                        targetChannel.transferFrom(channel, 0, channel.size());
                        Toast.makeText(this, (int) R.string.image_sucessful, 0).show();
                        deleteLayout.setVisibility(View.VISIBLE);
                        saveLayout.setVisibility(View.GONE);
                    }
                } catch (Throwable th) {
                    if (targetChannel != null) {
                        try {
                            targetChannel.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                    }
                    throw th;
                }
            }
            if (targetChannel != null) {
                targetChannel.close();
            }
        }
    }
    /**
     * Copies sourcePath into targetDir under the same name, descending into directories: copying
     * "/a/dir" holding "x.jpg" into "/b" ends in copyFile("/a/dir/x.jpg", "/b/dir/x.jpg"). Each
     * recursive call has its own catch, so a failure is printed and stops only that entry while
     * its siblings continue.
     */
    public final void copyRecursively(String sourcePath, String targetDir) {
        try {
            File file = new File(sourcePath);
            File target = new File(targetDir, file.getName());
            if (file.isDirectory()) {
                for (String child : file.list()) {
                    copyRecursively(new File(file, child).getPath(), target.getPath());
                }
            } else {
                copyFile(file, target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.whatsapp_image_main);
        instance=this;
        saveLayout= findViewById(R.id.shareVideo);
        deleteLayout= findViewById(R.id.download);
        videoView=(VideoView)findViewById(R.id.videoShow);
        try {
            // The "del" extra only sets the starting visibility here; when statuses exist, it is
            // recomputed below from whether the copy exists.
            action=getIntent().getStringExtra("del");
            if (action != null) {
                if (action.equals("del")){
                    deleteLayout.setVisibility(View.VISIBLE);
                    saveLayout.setVisibility(View.GONE);
                }else{
                    deleteLayout.setVisibility(View.GONE);
                    saveLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The "SAVED" extra chooses between the saved and the live lists in StatusCache; the
            // chosen list is held by reference, not copied.
            if (getIntent().getBooleanExtra("SAVED", false)) {
                if (StatusCache.savedStatuses != null && StatusCache.savedStatuses.size() != 0) {
                    statusList = StatusCache.savedStatuses;
                }
            } else {
                if (StatusCache.statuses != null && StatusCache.statuses.size() != 0) {
                    statusList = StatusCache.statuses;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each control gets a WhatsappClickListener bound to this activity with its own action
        // code from 0 to 5.
        deleteLayout.setOnClickListener(new WhatsappClickListener(this,0));
        findViewById(R.id.back_btn).setOnClickListener(new WhatsappClickListener(this,1));
        findViewById(R.id.send_pdf_btn).setOnClickListener(new WhatsappClickListener(this,2));
        findViewById(R.id.play).setOnClickListener(new WhatsappClickListener(this,3));
        saveLayout.setOnClickListener(new WhatsappClickListener(this,4));
        findViewById(R.id.share).setOnClickListener(new WhatsappClickListener(this,5));
        viewPager = (ViewPager) findViewById(2131362936);
        final ArrayList<BaseFragment> fragments = new ArrayList<>();
        // One StatusPageFragment per status, each given the entry's full path as the "url"
        // argument, so fragment index matches list index.
        if (!(statusList == null || statusList.size() == 0)) {
            for (int i = 0; i < statusList.size(); i++) {
                BaseFragment statusPageFragment = new StatusPageFragment();
                fragments.add(statusPageFragment);
                Bundle args = new Bundle();
                args.putString("url", statusList.get(i).getFull_path());
                statusPageFragment.setArguments(args);
            }
        }
        viewPager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager(), fragments));
        // The "pos" extra picks the first page shown, and getCurrentItem below then reads that
        // same entry.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Skipped when the list is empty or the "del" extra is absent or empty.
        if (!(statusList == null || statusList.size() == 0 || action == null || action.equals(""))) {
            // Plain-path entries: the label shows File.getName of the full path, and the controls
            // depend on a file of that name in the WhatsApp folder.
            if (action.equals("del")) {
                File file = new File(statusList.get(viewPager.getCurrentItem()).getFull_path());
                ((TextView) findViewById(2131362901)).setText(file.getName());
                if (!new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
                    deleteLayout.setVisibility(View.GONE);
                    saveLayout.setVisibility(View.VISIBLE);
                } else {
                    deleteLayout.setVisibility(View.VISIBLE);
                    saveLayout.setVisibility(View.GONE);
                }
            } else {
                // Other entries use the text after the last '%', matching the name saveStatusCopy
                // writes, so the existence check finds copies made there.
                String[] pathSegments = statusList.get(viewPager.getCurrentItem()).getFull_path().split("%");
                String fileName = pathSegments[pathSegments.length - 1];
                ((TextView) findViewById(2131362901)).setText(fileName);
                if (!new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", fileName).exists()) {
                    deleteLayout.setVisibility(View.GONE);
                    saveLayout.setVisibility(View.VISIBLE);
                } else {
                    deleteLayout.setVisibility(View.VISIBLE);
                    saveLayout.setVisibility(View.GONE);
                }
            }
        }
        // Later page changes go to a PagerPageChangeListener with code 3 that holds this activity.
        viewPager.setOnPageChangeListener(new PagerPageChangeListener(this, 3));
    }

    /**
     * Builds a FileProvider URI for the current page's file using the "<package>.provider"
     * authority; getUriForFile throws IllegalArgumentException when the file lies outside the
     * provider's configured paths.
     */
    public final Uri getCurrentFileUri() {
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(statusList.get(viewPager.getCurrentItem()).getFull_path()));
    }

    /**
     * Opens a share chooser for a status with the given MIME type and a promotional text. Up to
     * API 29 the file at path is shared directly. Above that, the name after the last '%' is
     * looked up in the WhatsApp folder: an existing copy is shared, otherwise saveStatusCopy makes
     * one first, and if it is still missing the method returns without sharing. After a fresh copy
     * the controls switch to delete.
     */
    public final void shareStatus(String mimeType, String path) {
        if (Build.VERSION.SDK_INT <= 29) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            File file = new File(path);
            StringBuilder authority = new StringBuilder();
            authority.append(getPackageName());
            authority.append(".provider");
            intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, authority.toString(), file));
            startActivity(Intent.createChooser(intent, "Share via"));
        } else {
            String[] split = path.split("%");
            String fileName = split[split.length - 1];
            boolean exists = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", fileName).exists();
            try {
                if (exists) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(mimeType);
                    File file = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName);
                    StringBuilder authority = new StringBuilder();
                    authority.append(getPackageName());
                    authority.append(".provider");
                    intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, authority.toString(), file));
                    startActivity(Intent.createChooser(intent, "Share via"));
                } else {
                    saveStatusCopy(this, path);
                    // saveStatusCopy prints and swallows its own errors, so this file check is the
                    // only sign that the copy succeeded.
                    if (!new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", fileName).exists()) {
                        return;
                    }
                    deleteLayout.setVisibility(View.VISIBLE);
                    saveLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(mimeType);
                    File file = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName);
                    StringBuilder authority = new StringBuilder();
                    authority.append(getPackageName());
                    authority.append(".provider");
                    intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, authority.toString(), file));
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While the inline video player is open, back closes it and restores the pager and counter
        // instead of leaving; a second press then finishes.
        if (findViewById(R.id.videoLayout).getVisibility() == View.VISIBLE) {
            findViewById(R.id.videoLayout).setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            findViewById(R.id.counter).setVisibility(View.VISIBLE);
            findViewById(R.id.videoPlay).setVisibility(View.GONE);
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
                return;
            }
            return;
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Playback is stopped on destroy only when the video view was left visible.
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning while the player is open resumes playback and switches the button to the pause
        // icon, so the icon matches the playing state.
        if (videoView.getVisibility() == View.VISIBLE) {
            ((ImageView) findViewById(R.id.play)).setImageResource(R.drawable.ic_ve_exoplayer_pause);
            videoView.start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
