package handlers;

import android.app.Activity;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Dexter error listener of the older screens, one (kind, screen) pair per caller. Kind 3 (the
 * creation screen): the error is shown in a toast.
 */
public final class ItemClickListener implements PermissionRequestErrorListener {
    public final int kind;
    public final Activity activity;

    public ItemClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        if (kind == 3) {
            Toast.makeText(activity, "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
