package app.actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;

/**
 * Activity action on one browser tab (own code, missing from the first commit; the tab sheet's
 * third menu row, hidden for the "Home" tab, runs kind 6 on the host activity). Kind 6 copies the
 * tab's page address to the clipboard.
 */
public final class TabActivityAction implements Function1 {
    public final int kind;
    public final Object target;

    public TabActivityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        if (this.kind == 6) {
            String url = ((NewTabs) this.target).getHostUrl();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
                Toast.makeText(activity, renrano.allvideodownloader.hdvideodownloaderapp.R.string.link_copied, Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
