package app.shadow;

import app.render.DrawingState;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Base for shadow drawing ops. Each instance owns a scratch matrix that subclasses reuse in draw.
 */
public abstract class ShadowOp {
   public static final Matrix identityMatrix = new Matrix();
   public final Matrix tempMatrix = new Matrix();

   public ShadowOp() {
   }

   public abstract void draw(Matrix matrix, DrawingState state, int shadowSize, Canvas canvas);
}
