package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.download.VideoOptionsSheet;
import databinding.DialogBinding;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import layouts.DownloadBinding;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

/**
 * Rename button of VideoOptionsSheet's rename dialog. The dialog shows the part of the selected
 * video's name after its last '_'; the typed name replaces that part in every selected video, so
 * the download is saved under it. An empty name is refused; an unchanged one just closes the
 * dialog. kind records which call site built the instance.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final DialogBinding binding;
    public final VideoOptionsSheet sheet;
    public final Ref.ObjectRef oldTitle;
    public final AlertDialog dialog;
    public final int kind;

    public RenameClickListener(DialogBinding binding, VideoOptionsSheet sheet, Ref.ObjectRef oldTitle, AlertDialog dialog, int kind) {
        this.binding = binding;
        this.sheet = sheet;
        this.oldTitle = oldTitle;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppCompatEditText edtName = this.binding.edtName;
        Editable text = edtName.getText();
        String newName = text != null ? text.toString().trim() : "";
        if (newName.isEmpty()) {
            edtName.setError("Please enter valid name");
            edtName.requestFocus();
            return;
        }
        if (!newName.equals(this.oldTitle.element)) {
            for (GeneralVideoInfo info : this.sheet.videoList) {
                if (info.selectedVideo) {
                    String current = info.videoName != null ? info.videoName : "";
                    String prefix = StringsKt.substringBeforeLast(current, "_", "");
                    info.videoName = prefix.isEmpty() ? newName : prefix + "_" + newName;
                    DownloadBinding downloadBinding = this.sheet.binding;
                    if (downloadBinding != null) {
                        ((AppCompatTextView) downloadBinding.videoNameText).setText(info.videoName);
                    }
                }
            }
            this.sheet.adapter.notifyDataSetChanged();
        }
        try {
            InputMethodManager imm = (InputMethodManager) edtName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtName.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dialog.dismiss();
    }
}
