/*
 * ViewPager whose pages are its own XML children. Once inflation finishes, it keeps every child
 * attached offscreen and installs a SimplePagerAdapter sized to the child count.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.utils;

import app.ui.SimplePagerAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;

public final class SmartViewPager extends ViewPager {
    public SmartViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // A limit of childCount - 1 keeps all pages attached; for example, with three children the
        // limit is 2.
        setOffscreenPageLimit(childCount - 1);
        setAdapter(new SimplePagerAdapter(childCount));
    }
}
