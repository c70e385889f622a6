/*
 * One click handler serves several buttons of the completed-downloads screen, and the int given at
 * construction picks the action when onClick runs. The actions are: check a stored pin before
 * acting on the selection, show a message, share the selected files through a chooser, or open a
 * confirmation dialog whose callback returns to the fragment. All state lives in the fragment. Its
 * preferences, view model and selectedItems list are read at click time, so the listener keeps no
 * copy of the selection.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.dialogs.DialogUtils;
import app.ui.AppConstants;
import app.util.PathUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;

public final class CompletedClickListener implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 each have their own branch, and any other value falls through to the
     * confirmation dialog.
     */
    public final int type;

    public final CompletedFragment fragment;

    public CompletedClickListener(CompletedFragment completedFragment, int i) {
        this.type = i;
        this.fragment = completedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppConstants.actionCount++;
                CompletedFragment completedFragment = this.fragment;
                SharedPreferences sharedPreferences = completedFragment.getPrefs().preferences;
                // Missing preferences yield null, which the next check treats the same as an unset
                // or blank pin.
                String string = sharedPreferences != null ? sharedPreferences.getString("dbPin", "") : null;
                if (string == null || StringsKt.isBlank(string)) {
                    completedFragment.getViewModel().openPrivateFolder.postValue(Boolean.TRUE);
                    // With no pin stored, the view model is told to open the private folder and
                    // the fragment action with code 10 is run with false. A non-blank pin instead
                    // deletes the selected items at once.
                    new CompletedFragmentAction(completedFragment, 10).invoke(Boolean.FALSE);
                } else {
                    completedFragment.deleteSelectedItems();
                }
                break;
            case 1:
                androidx.fragment.app.Fragment currentFragment = this.fragment;
                Toast.makeText(currentFragment.getContext(), currentFragment.getString(2132017294), 0).show();
                break;
            case 2:
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("*/*");
                ArrayList<Uri> arrayList = new ArrayList<>();
                CompletedFragment completedFragment2 = this.fragment;
                for (VideoDetailsBucket bucket : (ArrayList<VideoDetailsBucket>) completedFragment2.selectedItems) {
                    // Files in app-private storage are not shared
                    if (!StringsKt.startsWith(bucket.getVideoPath(), "/data/", false)) {
                        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) completedFragment2.requireActivity();
                        StringBuilder sb = new StringBuilder();
                        Context context = completedFragment2.getContext();
                        // The provider authority is built from the package name and ".provider",
                        // and each kept path becomes a content URI. If every selected path starts
                        // with "/data/", the list stays empty and the chooser still opens.
                        arrayList.add(FileProvider.getUriForFile(activity, PathUtils.join(sb, context != null ? context.getPackageName() : null, ".provider"), new File(bucket.getVideoPath())));
                    }
                }
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content URIs.
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.SUBJECT", completedFragment2.getString(2132017204));
                intent.putExtra("android.intent.extra.STREAM", arrayList);
                completedFragment2.startActivity(Intent.createChooser(intent, ""));
                break;
            default:
                CompletedFragment completedFragment3 = this.fragment;
                DialogUtils.showConfirmDialog(completedFragment3.requireActivity(), new CompletedFragmentAction(completedFragment3, 2));
                break;
        }
    }
}
