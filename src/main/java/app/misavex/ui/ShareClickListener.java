/*
 * Click handler for the share screen, where the mode selects the action and each mode first
 * increments the shared AppConstants.actionCount. Mode 0 goes back, modes 1 to 3 send the image at
 * the activity's filePath to one named app package, and any other mode opens a system share
 * chooser. Each share wraps the file in a FileProvider content Uri whose authority is the package
 * name plus .provider. Any exception while building or launching the intent is printed and
 * dropped.
 */
package app.misavex.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpShare;

import java.io.File;

import app.ui.AppConstants;

public final class ShareClickListener implements View.OnClickListener {


    public final int mode;
    public final ActivityDpShare share;

    public ShareClickListener(ActivityDpShare share, int mode) {
        this.mode = mode;
        this.share = share;
    }

    @Override
    public final void onClick(View v) {
        ActivityDpShare activity = share;
        switch (mode) {
            case 0: {
                int defaultMode = ActivityDpShare.DEFAULT_MODE;
                AppConstants.actionCount++;

                goBack(activity);

                return;
            }
            case 1: {
                int defaultMode = ActivityDpShare.DEFAULT_MODE;
                AppConstants.actionCount++;

                PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                // A null launch intent is taken to mean the target app is not installed, so only a
                // toast appears.
                if (packageManager.getLaunchIntentForPackage("com.instagram.android") == null) {
                    Toast.makeText(activity, "Instagram not installed", 0).show();
                    return;
                }
                try {

                    String packageName = activity.getPackageName();

                    // A null filePath becomes an empty path instead of failing here. getUriForFile
                    // throws for a file outside the provider's configured paths, and the catch
                    // absorbs that.
                    Uri uri = FileProvider.getUriForFile(activity, packageName + ".provider", new File(activity.filePath != null ? activity.filePath : ""));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Restricting the intent to one package sends it straight to that app with no
                    // chooser.
                    intent.setPackage("com.instagram.android");
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                int defaultMode = ActivityDpShare.DEFAULT_MODE;
                AppConstants.actionCount++;


                // The package is set before the install check, so the chooser built below still
                // targets only that app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setPackage("com.facebook.katana");
                PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                if (packageManager.getLaunchIntentForPackage("com.facebook.katana") != null) {
                    try {

                        String packageName = activity.getPackageName();

                        Uri uri = FileProvider.getUriForFile(activity, packageName + ".provider", new File(activity.filePath != null ? activity.filePath : ""));
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("image/*");
                        intent.addFlags(1);
                        // Unlike mode 1, this goes through a chooser, but the package restriction
                        // leaves only the one app to pick.
                        activity.startActivity(Intent.createChooser(intent, "Share Gif."));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(activity, "Facebook not installed", 0).show();
                    return;
                }
            }
            case 3: {
                int defaultMode = ActivityDpShare.DEFAULT_MODE;
                AppConstants.actionCount++;


                // Same flow as mode 2, with a different target package and toast text.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setPackage("com.twitter.android");
                PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                if (packageManager.getLaunchIntentForPackage("com.twitter.android") != null) {
                    try {

                        String packageName = activity.getPackageName();

                        Uri uri = FileProvider.getUriForFile(activity, packageName + ".provider", new File(activity.filePath != null ? activity.filePath : ""));
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("image/*");
                        intent.addFlags(1);
                        activity.startActivity(Intent.createChooser(intent, "Share Gif."));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(activity, "Twitter not installed", 0).show();
                    return;
                }
            }
            default: {
                int defaultMode = ActivityDpShare.DEFAULT_MODE;
                AppConstants.actionCount++;

                try {
                    String fallbackPath = "";
                    String packageName = activity.getPackageName();
                    // Same fallback as the other modes: a null filePath becomes an empty path, and
                    // a failure to build the Uri ends in the catch.
                    File file = new File(activity.filePath != null ? activity.filePath : fallbackPath);
                    Uri uri = FileProvider.getUriForFile(activity, packageName + ".provider", file);
                    // No package is set here, so the chooser lists every app that accepts an image
                    // stream.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.addFlags(524288);
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);

                    String chooserTitle = "Share Image Using";
                    // The activity is started with the chooser intent, not the raw send intent,
                    // and the title labels the system sheet.
                    activity.startActivity(Intent.createChooser(intent, chooserTitle));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    private static void goBack(ActivityDpShare activityDpShare) {
        // Goes through the back-press dispatcher, so registered back callbacks run before the
        // screen would close.
        activityDpShare.getOnBackPressedDispatcher().onBackPressed();
    }


}
