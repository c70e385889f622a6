/*
 * A ViewPager adapter for pages that already exist as child views of the pager. instantiateItem
 * returns the child at the position instead of creating one, and destroyItem leaves it in place.
 * count is fixed at construction, and any position at or beyond the child count gets null from
 * getChildAt.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class SimplePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final int count;

    public SimplePagerAdapter(int i) {
        this.count = i;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object instantiateItem(android.view.ViewGroup viewPager, int i) {
        return viewPager.getChildAt(i);
    }

    @Override
    public final void destroyItem(android.view.ViewGroup viewPager, int i, Object obj) {
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == obj;
    }
}
