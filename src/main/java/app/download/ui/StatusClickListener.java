package app.download.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import binding.DialogBinding;

/**
 * Click handler of the status screen's toolbar. Kind 0 is the settings icon: a dialog picks which
 * app's statuses are shown, WhatsApp ("w") or WhatsApp Business ("wb"); the choice is saved under
 * "whatsapp", shown as the title, and the screen refreshes its title and lists.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final int kind;
    public final WhatsAppStatusFragment fragment;

    public StatusClickListener(int kind, WhatsAppStatusFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WhatsAppStatusFragment fragment = this.fragment;
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        final String[] values = {"w", "wb"};
        final int[] titles = {2132017872, 2132017873};
        CharSequence[] items = {fragment.getString(titles[0]), fragment.getString(titles[1])};
        String saved = fragment.getPreferences().prefs != null ? fragment.getPreferences().prefs.getString("whatsapp", "") : "";
        int checked = "wb".equals(saved) ? 1 : ("w".equals(saved) ? 0 : -1);
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    fragment.getPreferences().saveString("whatsapp", values[which]);
                    DialogBinding binding = fragment.binding;
                    if (binding != null) {
                        ((Toolbar) binding.toolbar).setTitle(fragment.getString(titles[which]));
                    }
                    fragment.updateStatusTitle();
                    // The lists observe these (WhatsappImagesCallback / WhatsappListingCallback 2
                    // and 3): each rescans the chosen app's folder into its own kept list.
                    (which == 0 ? fragment.getViewModel().statusRefresh : fragment.getViewModel().statusUpdate).postValue(Boolean.TRUE);
                    dialog.dismiss();
                })
                .show();
    }
}
