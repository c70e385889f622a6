/*
 * Runnable that writes a status string and a whole-number percentage into the sheet's status and
 * progress text views, skipping any binding or view that is null.
 */
package app.download;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import sheets.DialogSheetBinding;

/**
 * Shows the status text and the progress percentage on the sheet.
 */
public final class ProgressTextUpdater implements Runnable {

    public final VideoOptionsSheet sheet;
    public final float progress;

    public ProgressTextUpdater(VideoOptionsSheet sheet, float progress) {
        this.sheet = sheet;
        this.progress = progress;
    }

    @Override
    public final void run() {
        VideoOptionsSheet sheet = this.sheet;
        DialogSheetBinding hashTagSubCategoryBinding = sheet.sheetBinding;
        if (hashTagSubCategoryBinding != null) {
            AppCompatTextView textView = (AppCompatTextView) hashTagSubCategoryBinding.statusText;
            if (textView != null) {
                // Shows the same status string resource whatever the progress value is.
                textView.setText(sheet.getString(2132017849));
            }
        }
        DialogSheetBinding hashTagSubCategoryBinding2 = sheet.sheetBinding;
        if (hashTagSubCategoryBinding2 != null) {
            TextView textView2 = (TextView) hashTagSubCategoryBinding2.progressText;
            if (textView2 != null) {
                // The float is truncated, not rounded, so 42.9 shows as "42%"; "%%" prints the
                // percent sign itself.
                textView2.setText(String.format("%d%%", Arrays.copyOf(new Object[]{Integer.valueOf((int) progress)}, 1)));
            }
        }
    }
}
