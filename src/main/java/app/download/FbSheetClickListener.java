package app.download;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Click handler of FbVideoSheet's rows, with the action picked by kind: 0 shares the page link,
 * 1 copies it, 2 starts the download of the selected videos, 3 closes the sheet. Copy and download
 * run only while the sheet is attached and its activity is alive.
 */
public final class FbSheetClickListener implements View.OnClickListener {
    public final FbVideoSheet sheet;
    public final int kind;

    public FbSheetClickListener(FbVideoSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FbVideoSheet sheet = this.sheet;
        switch (this.kind) {
            case 0: {
                FragmentActivity hostActivity = sheet.requireActivity();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", hostActivity.getString(2132017204));
                intent.setFlags(402653184);
                intent.putExtra("android.intent.extra.TEXT", sheet.title);
                hostActivity.startActivity(Intent.createChooser(intent, "Choose one"));
                return;
            }
            case 1:
            case 2: {
                ResultCallback callback = new ResultCallback(sheet, this.kind == 1 ? 2 : 3);
                Activity activity = sheet.getActivity();
                if (activity != null && sheet.isAdded() && !sheet.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            callback.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default:
                sheet.dismiss();
        }
    }
}
