package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View holder of fragment_whatsapp_status (WhatsAppStatusFragment, kind 28): the root, the native
 * ad frame, the tab strip, the toolbar and the pager of the three status lists.
 */
public final class DialogBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View adContainer;
    public final View tabLayout;
    public final View toolbar;
    public final View viewPager;

    public DialogBinding(View root, View adContainer, View tabLayout, View toolbar, View viewPager, int kind) {
        this.kind = kind;
        this.root = root;
        this.adContainer = adContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
