/*
 * Draws the shadow for a corner arc with a radial gradient. For a non-negative sweep, it builds a
 * wedge path, enlarges the bounds outward by shadowSize, and clips the wedge out so only the ring
 * outside the arc is shaded. For a negative sweep, it keeps the original bounds and reverses the
 * colors, so the shade runs inward. Both cases write into the drawing state's shared arc path,
 * color and position arrays.
 */
package app.shadow;

import app.render.DrawingState;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowOp extends ShadowOp {
   public final ArcParams params;

   public RadialShadowOp(ArcParams params) {
      this.params = params;
   }

   @Override
   public void draw(Matrix matrix, DrawingState state, int shadowSize, Canvas canvas) {
      ArcParams arc = this.params;
      float startAngle = arc.startAngle;
      float sweepAngle = arc.sweepAngle;
      RectF bounds = new RectF(arc.left, arc.top, arc.right, arc.bottom);
      boolean negativeSweep;
      if (sweepAngle < 0.0F) {
         negativeSweep = true;
      } else {
         negativeSweep = false;
      }

      Path path = state.arcPath;
      int[] colors = DrawingState.arcColors;
      if (negativeSweep) {
         colors[0] = 0;
         colors[1] = state.endColor;
         colors[2] = state.middleColor;
         colors[3] = state.startColor;
      } else {
         path.rewind();
         path.moveTo(bounds.centerX(), bounds.centerY());
         path.arcTo(bounds, startAngle, sweepAngle);
         path.close();
         // Expands outward only for the positive case, so there the gradient radius covers the
         // original arc plus the shadow.
         bounds.inset((float)(-shadowSize), (float)(-shadowSize));
         colors[0] = 0;
         colors[1] = state.startColor;
         colors[2] = state.middleColor;
         colors[3] = state.endColor;
      }

      float radius = bounds.width() / 2.0F;
      // A zero-width bounds would divide by zero below, so nothing is drawn.
      if (radius <= 0.0F) {
         return;
      } else {
         // Marks where the shadow starts as a fraction of the radius. For example, an 80-wide arc
         // with shadowSize 10 is inset to 100 wide, so radius is 50, innerStop is 0.8 (the
         // original edge), and the middle stop is 0.9.
         float innerStop = 1.0F - (float)shadowSize / radius;
         float[] positions = DrawingState.arcPositions;
         positions[1] = innerStop;
         positions[2] = (1.0F - innerStop) / 2.0F + innerStop;
         RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
         Paint paint = state.arcPaint;
         paint.setShader(gradient);
         canvas.save();
         canvas.concat(matrix);
         // Stretch the circular gradient vertically to fit the arc's bounds.
         canvas.scale(1.0F, bounds.height() / bounds.width());
         // Clipping out the wedge first keeps the gradient from covering the arc's own interior.
         if (!negativeSweep) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, state.pathPaint);
         }

         canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
         canvas.restore();
      }
   }
}
