package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Buttons of the older more-tools screen: kind 0 (home) goes back as back does; kind 1 (rate)
 * stores "check_rate" and opens the app's store page; kinds 2 and 4 (the YouTube tools) say that
 * YouTube downloads are not available, as the live app does; kind 3 (Facebook) and kind 6
 * (Instagram) open the site in the app's browser (MainActivity, as a VIEW link); kind 5 (the
 * multi downloader) opens MainActivity.
 */
public final class MoreToolsClickListener implements View.OnClickListener {
    public final Activity_MoreTools activity;
    public final int kind;

    public MoreToolsClickListener(Activity_MoreTools activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity_MoreTools activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.rateEditor.putBoolean("check_rate", true);
                activity.rateEditor.apply();
                openSafely(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                break;
            case 2:
            case 4:
                Toast.makeText(activity, R.string.youtube_not_available, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                openSite("https://m.facebook.com/");
                break;
            case 5:
                openSafely(new Intent(activity, MainActivity.class));
                break;
            default:
                openSite("https://www.instagram.com/");
                break;
        }
    }

    private void openSite(String url) {
        openSafely(new Intent(this.activity, MainActivity.class).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url)));
    }

    private void openSafely(Intent intent) {
        try {
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
