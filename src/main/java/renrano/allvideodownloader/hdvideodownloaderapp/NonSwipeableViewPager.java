/*
 * A ViewPager whose swiping can be switched off through the public swipeable flag or setSwipeable.
 * Both touch hooks pass events to ViewPager only while swipeable is true.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {
    public boolean swipeable = true;
    public NonSwipeableViewPager(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (swipeable) {   // Make false if you want viewpager swipe  disable
                return super.onInterceptTouchEvent(event);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false; }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (swipeable) {
            return super.onTouchEvent(event);
        }
        return false;  // If make it false your view pager wont scroll
    }
    public void setSwipeable(boolean b){ swipeable = b; }
}
