/*
 * Base for shadow drawing steps. Each subclass draws into a canvas under a matrix, and each
 * instance owns a scratch tempMatrix.
 */
package app.shadow;

import com.google.android.material.shadow.ShadowRenderer;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class ShadowOp {
   public static final Matrix identityMatrix = new Matrix();
   public final Matrix tempMatrix = new Matrix();

   public ShadowOp() {
   }

   public abstract void draw(Matrix matrix, ShadowRenderer state, int shadowSize, Canvas canvas);
}
