package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the media pager (ShowWhatsappData): the pages after the current one lie
 * stacked behind it, each a little smaller and lower, and the current page slides away to the left.
 * The pager draws in reverse order (setPageTransformer(true, ...)), so the current page is on top.
 */
public final class CardStackTransformer implements ViewPager.PageTransformer {
    private static final float SCALE_STEP = 0.05f;
    private static final float OFFSET_DP = 12f;

    @Override
    public void transformPage(View page, float position) {
        if (position >= 0f) {
            float scale = 1f - SCALE_STEP * position;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Cancels the pager's own horizontal offset, so the following pages stay stacked.
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(OFFSET_DP * page.getResources().getDisplayMetrics().density * position);
            page.setAlpha(position < 3f ? 1f : 0f);
        } else {
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setAlpha(1f);
        }
    }
}
