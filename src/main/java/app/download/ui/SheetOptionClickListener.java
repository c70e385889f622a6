/*
 * Click handler for a bottom-sheet option in the host fragment. It always dismisses the dialog
 * first. Kind 0 then opens a fixed web page through an ACTION_VIEW intent, and any other kind
 * starts ActivityFbLogin for a result.
 */
package app.download.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityFbLogin;

public final class SheetOptionClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final FacebookFragment host;
    public final int kind;

    public SheetOptionClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, FacebookFragment facebookFragment, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.host = facebookFragment;
    }

    @Override
    public final void onClick(View view) {
        int option = this.kind;
        final FacebookFragment host = this.host;
        switch (option) {
            case 0:
                this.dialog.dismiss();
                Uri uri = Uri.parse("https://app-policy.example/home");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                host.startActivity(intent);
                break;
            default:
                this.dialog.dismiss();
                // Request code 100 is what the host fragment's onActivityResult receives together
                // with the result of ActivityFbLogin.
                host.startActivityForResult(new Intent(host.getContext(), ActivityFbLogin.class), 100);
                break;
        }
    }
}
