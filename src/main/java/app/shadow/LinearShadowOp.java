/*
 * Draws the shadow band along one straight edge, from (startX, startY) to the point in source. It
 * rotates a scratch matrix so the edge lies on the x axis. It then fills a rectangle shadowSize
 * high above that axis with a vertical gradient taken from the drawing state's shared edge colors.
 */
package app.shadow;

import app.render.DrawingState;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearShadowOp extends ShadowOp {
   public final float startX;
   public final float startY;
   public final LineParams source;

   public LinearShadowOp(LineParams source, float startX, float startY) {
      this.source = source;
      this.startX = startX;
      this.startY = startY;
   }

   /**
    * The slope's arctangent in degrees. For example, start (0,0) to (10,10) gives atan(1) = 45.
    */
   public final float computeAngle() {
      return (float)Math.toDegrees(Math.atan((this.source.y - this.startY) / (this.source.x - this.startX)));
   }

   @Override
   public void draw(Matrix matrix, DrawingState state, int shadowSize, Canvas canvas) {
      LineParams line = this.source;
      float length = (float)Math.hypot((double)(line.y - this.startY), (double)(line.x - this.startX));
      RectF rect = new RectF(0.0F, 0.0F, length, 0.0F);
      Matrix transform = this.tempMatrix;
      transform.set(matrix);
      transform.preTranslate(this.startX, this.startY);
      transform.preRotate(this.computeAngle());
      // Grows the rect to shadowSize high and moves it up, so it spans from -shadowSize to 0, on
      // the side above the edge.
      rect.bottom += (float)shadowSize;
      rect.offset(0.0F, (float)(-shadowSize));
      // A shared static array, overwritten on every draw with end, middle and start colors, so the
      // start color sits at the edge.
      int[] colors = DrawingState.edgeColors;
      colors[0] = state.endColor;
      colors[1] = state.middleColor;
      colors[2] = state.startColor;
      Paint paint = state.edgePaint;
      LinearGradient gradient = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, colors, DrawingState.edgePositions, Shader.TileMode.CLAMP);
      paint.setShader(gradient);
      // Save and restore keep the rotation from leaking into later drawing on the canvas.
      canvas.save();
      canvas.concat(transform);
      canvas.drawRect(rect, paint);
      canvas.restore();
   }
}
