/*
 * A zoomable image view built from two matrices. The fit matrix places the picture centred inside
 * the view, and the zoom matrix collects pinch, drag and double-tap changes in view coordinates.
 * Each change recombines the two into the matrix the view draws with. A new drawable or a size
 * change refits the picture and drops any zoom. Every touch goes to both gesture detectors, and
 * while zoomed the parent is told not to intercept.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the status viewer pages that can be zoomed with two fingers (1x to 4x), moved
 * while zoomed, and reset or zoomed to 2x with a double tap. The picture starts fitted and
 * centred in the view.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    /**
     * Maps the picture's own bounds onto the view; it changes only in fitImage.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only what the gestures have added on top of the fit.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * The scale part of zoomMatrix, tracked here so clamping needs no matrix reads.
     */
    private float scale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: scale 3.5 and a pinch factor of 1.5 give 5.25, which clamps to 4. The
                // applied factor is then 4 / 3.5, about 1.14, landing exactly on 4. At either
                // bound, further pinching applies a factor of 1.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > MIN_SCALE) {
                    // distanceX and distanceY are the old position minus the new one, so they are
                    // negated to make the picture follow the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > MIN_SCALE) {
                    resetZoom();
                } else {
                    // Zooms toward the tapped point so that spot stays under the finger.
                    scale = 2f;
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                    apply();
                }
                return true;
            }
        });
    }

    /** The current zoom factor, 1 when the picture is fitted. */
    public float getCurrentZoom() {
        return scale;
    }

    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before this view's own fields exist.
        if (zoomMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        scale = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        // With no drawable or no size yet, the fit stays identity, and a later size change refits.
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, width, height);
            // Example: a 200x100 picture in a 400x400 view scales by 2 to 400x200 and moves down
            // 100 to centre it.
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, so gesture focus points are in view pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is called before the OR, so it sees every event even when pinching
        // already handled it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (scale > MIN_SCALE && getParent() != null) {
            // While zoomed the pager must not take the drag for a page swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }
}
