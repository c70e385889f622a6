/*
 * One listener per button of the status viewer: onClick first finds the status on show (the
 * screen's statusList at the pager's current page) and then branches on its kind. Back works with
 * no status, but every other kind returns at once when there is none. Save and delete share one
 * naming rule, copyName, so the copy that save writes into FOLDER is the file that delete removes
 * and the save check looks for. Both also swap the screen's paired deleteLayout and saveLayout.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * The status viewer's buttons (Activity_ViewWhatsappImage), one kind each: 0 delete the saved copy,
 * 1 back, 2 send the status to WhatsApp, 3 play or pause a video status, 4 save a copy, 5 share.
 */
public final class WhatsappClickListener implements View.OnClickListener {
    /** The app's WhatsApp folder, where saved copies go (as in Activity_ViewWhatsappImage). */
    public static final String FOLDER = "/storage/emulated/0/Download/All Video Downloader/WhatsApp/";

    /**
     * The screen whose statusList, viewPager, video view and layouts every kind reads or changes.
     */
    public final Activity_ViewWhatsappImage activity;
    public final int kind;

    public WhatsappClickListener(Activity_ViewWhatsappImage activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The current page's path, or null with no status. */
    public static String currentPath(Activity_ViewWhatsappImage a) {
        // An empty or missing list gives null, which each kind but back checks before touching the
        // file.
        if (a.statusList == null || a.statusList.size() == 0) {
            return null;
        }
        // The pager's current item indexes statusList directly, so the pages must stay in the same
        // order as the list.
        return a.statusList.get(a.viewPager.getCurrentItem()).getFull_path();
    }

    /**
     * The name of a status's copy in the WhatsApp folder: in "del" mode the file's own name,
     * otherwise the text after the last '%' (how saveStatusCopy names it).
     */
    public static String copyName(Activity_ViewWhatsappImage a, String path) {
        if ("del".equals(a.action)) {
            return new File(path).getName();
        }
        // For "a%b%c.jpg" the split gives ["a", "b", "c.jpg"] and the name is "c.jpg". A path with
        // no '%' comes back whole.
        String[] segments = path.split("%");
        return segments[segments.length - 1];
    }

    /** "video/*" for an .mp4 status, "image/*" otherwise. */
    public static String mimeType(String path) {
        // Lowercased first, so ".MP4" also counts as video. Any other ending, such as ".gif", is
        // sent as an image.
        return path.toLowerCase().endsWith(".mp4") ? "video/*" : "image/*";
    }

    @Override
    public void onClick(View view) {
        Activity_ViewWhatsappImage a = this.activity;
        String path = currentPath(a);
        switch (this.kind) {
            case 0: {
                if (path == null) {
                    return;
                }
                File copy = new File(FOLDER, copyName(a, path));
                // A missing copy or a failed delete shows no toast, but the layouts below still
                // switch back to save.
                if (copy.exists() && copy.delete()) {
                    Toast.makeText(a, R.string.status_copy_deleted, Toast.LENGTH_SHORT).show();
                }
                a.deleteLayout.setVisibility(View.GONE);
                a.saveLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 1:
                a.onBackPressed();
                return;
            case 2: {
                if (path == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(mimeType(path));
                // Restricts the send to WhatsApp. If nothing can take it, startActivity throws and
                // the catch below only logs it.
                intent.setPackage("com.whatsapp");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The URI is fetched inside the try, so a failure to build it is caught and
                    // logged like a failed start.
                    intent.putExtra(Intent.EXTRA_STREAM, a.getCurrentFileUri());
                    a.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                if (path == null) {
                    return;
                }
                ImageView play = a.findViewById(R.id.play);
                // The first tap shows the video layout, hides the pager and counter, loads the
                // path and starts playback. Later taps pause or resume, and the icon is switched
                // to match.
                if (a.videoView.getVisibility() != View.VISIBLE) {
                    a.findViewById(R.id.videoLayout).setVisibility(View.VISIBLE);
                    a.videoView.setVisibility(View.VISIBLE);
                    a.viewPager.setVisibility(View.GONE);
                    a.findViewById(R.id.counter).setVisibility(View.GONE);
                    a.findViewById(R.id.videoPlay).setVisibility(View.VISIBLE);
                    a.videoView.setVideoPath(path);
                    a.videoView.start();
                    play.setImageResource(R.drawable.ic_ve_exoplayer_pause);
                } else if (a.videoView.isPlaying()) {
                    a.videoView.pause();
                    play.setImageResource(R.drawable.ic_status_play);
                } else {
                    a.videoView.start();
                    play.setImageResource(R.drawable.ic_ve_exoplayer_pause);
                }
                return;
            }
            case 4: {
                if (path == null) {
                    return;
                }
                if ("del".equals(a.action)) {
                    // A plain file: copyFile toasts and switches to delete once the copy is made.
                    a.copyRecursively(path, FOLDER);
                } else {
                    // Afterwards success is judged only by whether the copy now exists under
                    // copyName's name. When it does not, nothing is shown and the layouts stay as
                    // they are.
                    Activity_ViewWhatsappImage.saveStatusCopy(a, path);
                    if (!new File(FOLDER, copyName(a, path)).exists()) {
                        return;
                    }
                    Toast.makeText(a, R.string.image_sucessful, Toast.LENGTH_SHORT).show();
                    a.deleteLayout.setVisibility(View.VISIBLE);
                    a.saveLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 5:
                if (path != null) {
                    // Uses the same .mp4 rule as kind 2 for the shared type.
                    a.shareStatus(mimeType(path), path);
                }
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
