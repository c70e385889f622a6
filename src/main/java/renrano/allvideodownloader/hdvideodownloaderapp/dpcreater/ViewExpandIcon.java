/*
 * Draws an upward chevron scaled to the view's width and height, with a 2 dp dark grey stroke. The
 * path is rebuilt on every draw, so it follows any size change.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** The chevron on the older photo picker's panel header, pointing up: the panel slides up from there. */
public class ViewExpandIcon extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public ViewExpandIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF444444);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        path.reset();
        // In a 40×40 view the three points are (10, 26), (20, 14) and (30, 26), so the apex sits
        // above the two ends.
        path.moveTo(w * 0.25f, h * 0.65f);
        path.lineTo(w * 0.5f, h * 0.35f);
        path.lineTo(w * 0.75f, h * 0.65f);
        canvas.drawPath(path, paint);
    }
}
