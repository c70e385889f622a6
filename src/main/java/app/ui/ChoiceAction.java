/*
 * Acts as a single callback whose behavior is picked by mode, with its four holder fields cast to
 * whatever that mode needs. Mode 0 stores a chosen value in StoriesStorage.prefs, passes the
 * matching label to a settings callback and dismisses the dialog. Mode 1 marks the LanguageModel
 * whose name matches as selected, copies its code and name into two Ref holders and loads a native
 * ad. Any other mode removes an existing file of the same name from the app's download folder and
 * starts a download whose events go to a FacebookFragment.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;

import app.download.ui.FacebookFragment;
import app.download.ui.ProgressBarListener;
import app.download.ui.SettingsCallbackHandler;
import app.downloads.DownloadResultListener;

import app.callbacks3.MultiListener;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLanguage;
import renrano.allvideodownloader.hdvideodownloaderapp.model.LanguageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;

public final class ChoiceAction implements Function1 {
    public final int mode;
    public final Serializable data;
    public final Serializable extra;
    public final Object callback;
    public final Object owner;

    /**
     * The third value is stored in callback and obj in owner. Nothing is checked here, so types
     * that do not fit the chosen mode only fail with ClassCastException when invoke runs.
     */
    public ChoiceAction(Serializable serializable, Serializable serializable2, Serializable serializable3, Object obj, int i) {
        this.mode = i;
        this.data = serializable;
        this.extra = serializable2;
        this.callback = serializable3;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.owner;
        Object obj3 = this.callback;
        Serializable extra = this.extra;
        Serializable data = this.data;
        switch (this.mode) {
            case 0:
                // The argument is the picked index, and it is used on both data (the stored
                // values) and extra (the labels), so the two arrays must line up and be longer
                // than the index.
                int intValue = ((Integer) obj).intValue();
                String str = ((String[]) data)[intValue];
                SharedPreferences sharedPreferences = StoriesStorage.prefs;
                // If prefs is still null the value is not saved, but the label callback and the
                // dismiss still run.
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putString("isLanguageWebBrowserHdVideoDownloaderApp", str);
                }
                if (edit != null) {
                    edit.apply();
                }
                // The label comes from the same position in extra, so index 2 stores data[2] and
                // reports extra[2].
                String label = ((String[]) extra)[intValue];
                Intrinsics.checkNotNullExpressionValue(label, "get(...)");
                ((SettingsCallbackHandler) obj3).invoke(label);
                ((AlertDialog) obj2).dismiss();
                return unit;
            case 1:
                // The argument is a language name. Every model in the list is updated, so
                // afterwards the only ones selected are those whose name equals it.
                String str2 = (String) obj;
                int defaultValue = ActivityLanguage.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(str2, "it");
                Iterator it = ((ArrayList) data).iterator();
                while (it.hasNext()) {
                    LanguageModel languageModel = (LanguageModel) it.next();
                    boolean z = true;
                    if (!Intrinsics.areEqual(languageModel.getName(), str2)) {
                        z = false;
                    }
                    languageModel.setSelected(z);
                    // Each selected model overwrites the two Ref holders, so if several models
                    // share the name, the last one in the list wins.
                    if (!languageModel.isSelected()) {
                        continue;
                    } else {
                        ((Ref.ObjectRef) extra).element = languageModel.getCode();
                        ((Ref.ObjectRef) obj3).element = languageModel.getName();
                        ActivityLanguage activityLanguage = (ActivityLanguage) obj2;
                        activityLanguage.getClass();
                    }
                }
                ((ActivityLanguage) obj2).loadNativeAd();
                return unit;
            default:
                // In this mode the argument is the Activity used for the failure toast and for the
                // result listener.
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                // The target folder sits under the external storage root; data names the media
                // type, extra the source URL and callback the file name.
                File file = new File(externalStorageDirectory.getAbsolutePath() + "/Download/All Video Downloader/");
                String dirPath = null;
                String str3 = (String) data;
                // Each case label is a String.hashCode bucket, and the equals test inside confirms
                // the exact type word before dirPath is set.
                switch (str3.hashCode()) {
                    case 63613878:
                        if (!str3.equals("Audio")) {
                            break;
                        } else {
                            // mkdir creates only the last folder level, so it can only succeed
                            // when the parent Download folder already exists.
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            dirPath = file.getAbsolutePath();
                            // Any file already at dirPath with this name is deleted before the new
                            // download starts.
                            File file3 = new File(dirPath, (String) obj3);
                            if (file3.exists()) {
                                file3.delete();
                            }
                            break;
                        }
                    case 70760763:
                        if (!str3.equals("Image")) {
                            break;
                        } else {
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            dirPath = file.getAbsolutePath();
                            File file4 = new File(dirPath, (String) obj3);
                            if (file4.exists()) {
                                file4.delete();
                            }
                            break;
                        }
                    case 82650203:
                        // A video is only handled when the URL contains .mp4 with matching case,
                        // because ignoreCase is false; otherwise dirPath stays null and the
                        // failure toast appears.
                        if (!str3.equals("Video") || !StringsKt.contains((String) extra, ".mp4", false)) {
                            break;
                        } else {
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            dirPath = file.getAbsolutePath();
                            File file5 = new File(dirPath, (String) obj3);
                            if (file5.exists()) {
                                file5.delete();
                            }
                            break;
                        }
                }
                // The request is built from extra, the folder and the file name in obj3. When no
                // type branch matched there is no folder, so nothing is downloaded and the failure is shown.
                if (dirPath == null) {
                    android.widget.Toast.makeText(activity, renrano.allvideodownloader.hdvideodownloaderapp.R.string.download_failed, android.widget.Toast.LENGTH_SHORT).show();
                    return unit;
                }
                // The request is built from the URL, the folder and the file name, and all
                // listeners are attached before start().
                downloader.DownloadRequest downloadRequest = downloader.Downloader.download((String) extra, dirPath, (String) obj3).build();
                FacebookFragment fragment = (FacebookFragment) obj2;
                // The fragment gets start or resume events and progress events through two
                // separate ProgressBarListener instances; the result listener gets the activity,
                // the file name and the fragment.
                downloadRequest.setOnStartOrResumeListener(new ProgressBarListener(fragment));
                downloadRequest.setOnCancelListener(new MultiListener(6));
                downloadRequest.setOnProgressListener(new ProgressBarListener(fragment));
                downloadRequest.start(new DownloadResultListener(activity, (String) obj3, fragment));
                return unit;
        }
    }

    /**
     * Builds mode 0 with typed arguments: data holds the stored values, extra the labels shown,
     * callback receives the chosen label and owner is the dialog closed afterwards.
     */
    public ChoiceAction(String[] data, SettingsCallbackHandler callback, String[] extra, AlertDialog owner) {
        this.mode = 0;
        this.data = data;
        this.callback = callback;
        this.extra = extra;
        this.owner = owner;
    }
}
