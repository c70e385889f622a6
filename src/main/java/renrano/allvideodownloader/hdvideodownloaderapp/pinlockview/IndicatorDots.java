package renrano.allvideodownloader.hdvideodownloaderapp.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots above the PIN keypad: one dot per PIN digit, the first ones filled as digits are
 * entered. updateIndicators(n) fills the first n dots and empties the rest.
 */
public class IndicatorDots extends LinearLayout {
    private static final int DOT_SIZE_DP = 12;
    private static final int DOT_SPACING_DP = 8;

    public int pinLength = 4;
    public int filledColor = Color.WHITE;
    public int emptyColor = Color.GRAY;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        buildDots();
    }

    /** Rebuilds the row for a new PIN length, all dots empty. */
    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        buildDots();
    }

    public int getPinLength() {
        return pinLength;
    }

    /** Fills the first {@code filled} dots; the rest are shown empty. */
    public void updateIndicators(int filled) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(dot(i < filled));
        }
    }

    private void buildDots() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(DOT_SIZE_DP * density);
        int margin = Math.round(DOT_SPACING_DP * density / 2f);
        for (int i = 0; i < pinLength; i++) {
            View view = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            view.setLayoutParams(params);
            view.setBackground(dot(false));
            addView(view);
        }
    }

    private GradientDrawable dot(boolean filled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        if (filled) {
            drawable.setColor(filledColor);
        } else {
            drawable.setColor(Color.TRANSPARENT);
            drawable.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), emptyColor);
        }
        return drawable;
    }
}
