package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Frame of the DP creator: its children are drawn through a mask drawable, so only the pixels
 * where the mask is opaque stay visible (the picture takes the shape of the frame). With no mask
 * the children are drawn as a plain FrameLayout would draw them.
 */
public class MaskableFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Drawable mask;
    private Bitmap maskBitmap;

    public MaskableFrameLayout(Context context) {
        super(context);
        init();
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Sets the mask from a drawable resource; 0 removes it. */
    public void setMask(int drawableRes) {
        setMask(drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes));
    }

    /** Sets the mask drawable; null removes it. */
    public void setMask(Drawable drawable) {
        this.mask = drawable;
        this.maskBitmap = null;
        invalidate();
    }

    public Drawable getMask() {
        return this.mask;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.maskBitmap = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (this.mask == null || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (this.maskBitmap == null) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.mask.setBounds(0, 0, width, height);
            this.mask.draw(new Canvas(bitmap));
            this.maskBitmap = bitmap;
        }
        int saved = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(this.maskBitmap, 0, 0, this.maskPaint);
        canvas.restoreToCount(saved);
    }
}
