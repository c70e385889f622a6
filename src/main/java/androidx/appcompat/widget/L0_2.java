package androidx.appcompat.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Layout-change listener that runs its action once, at the next layout of the view it is added to,
 * and then removes itself. Kind 2 (MainFragment) switches the view pager to its second page.
 */
public final class L0_2 implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public L0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        switch (kind) {
            case 2:
                ((ViewPager2) view).setCurrentItem(1, true);
                return;
            default:
                return;
        }
    }
}
