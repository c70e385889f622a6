/*
 * Provides a RelativeLayout that measures itself to fit the space it is offered while keeping a
 * height-to-width ratio read from XML attributes. The constructor copies the attribute values into
 * static fields and into per-instance fields, and onMeasure uses only the per-instance pair. It
 * scales the offered width to a height and, if that height is too tall, scales the offered height
 * back to a width.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

public class ScaleRelativeLayout extends RelativeLayout {
    /**
     * Static, holds the ratio read by the most recently constructed instance.
     */
    public static int aspectHeight = 640;
    /**
     * Per-instance copies, so later instances overwriting the statics do not change this layout's
     * measuring.
     */
    private int ratioHeight = 640;
    private int ratioWidth = 360;
    public static int aspectWidth = 360;
    /**
     * Attribute order sets the TypedArray indices: height is index 0 and width is index 1.
     */
    public static final int[] styleableAttrs = new int[]{R.attr.aspectRatioHeight, R.attr.aspectRatioWidth};

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, styleableAttrs);
        aspectHeight = a.getInt(0, 640);
        // When absent, width also defaults to 640, unlike the 360 field initialisers.
        aspectWidth = a.getInt(1, 640);
        ratioHeight = aspectHeight;
        ratioWidth = aspectWidth;
        a.recycle();
    }

	
	//fits the layout into the available space at the configured aspect ratio
    @Override
    @SuppressLint({"WrongConstant"})
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With equal ratios the superclass is first measured with the width spec for both sides;
        // the code below then still runs and measures again.
        if (ratioWidth == ratioHeight) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Example: an offered width of 360 with ratioWidth 360 and ratioHeight 640 gives
        // 360*360/640 = 202.5, truncated to 202.
        int calHeight = (int)(((float)(width * ratioWidth)) / ((float) ratioHeight));
        if (calHeight > height) {
            // Example: if only 150 is available in height, the width becomes 150*640/360 = 266.67,
            // truncated to 266, and the height stays 150.
            width = (int)(((float)(height * ratioHeight)) / ((float) ratioWidth));
        } else {
            height = calHeight;
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the children are measured against exactly the
        // computed size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
    }
}
