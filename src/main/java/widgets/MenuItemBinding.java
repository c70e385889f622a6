package widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Photo filters of the DP creator: the eleven presets after "Original" (Sarurize, Mono, Tone,
 * Natural, Mellow, Luv, Soft, Grey, Sketchy, Emerald, Blurry), each returning a filtered copy of
 * the bitmap. MultiViewAdapter calls them applyFilter1..11 for the previews, the editor
 * applyPreset1..11 for the picture. kind and flag are the values the callers construct it with.
 */
public final class MenuItemBinding {
    public final int kind;
    public final boolean flag;

    public MenuItemBinding(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    private static Bitmap filtered(Bitmap source, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    private static ColorMatrix saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix;
    }

    private static ColorMatrix scale(float r, float g, float b, float offset) {
        return new ColorMatrix(new float[]{
                r, 0, 0, 0, offset,
                0, g, 0, 0, offset,
                0, 0, b, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix contrast(float contrast, float brightness) {
        float translate = (1 - contrast) * 128 + brightness;
        return scale(contrast, contrast, contrast, translate);
    }

    private static ColorMatrix concat(ColorMatrix first, ColorMatrix second) {
        ColorMatrix matrix = new ColorMatrix(second);
        matrix.preConcat(first);
        return matrix;
    }

    /** Sarurize: strongly saturated colours. */
    public Bitmap applyFilter1(Context context, Bitmap bitmap) {
        return filtered(bitmap, saturation(1.8f));
    }

    /** Mono: black and white with raised contrast. */
    public Bitmap applyFilter2(Context context, Bitmap bitmap) {
        return filtered(bitmap, concat(saturation(0f), contrast(1.3f, 0f)));
    }

    /** Tone: sepia. */
    public Bitmap applyFilter3(Context context, Bitmap bitmap) {
        ColorMatrix sepia = new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
        return filtered(bitmap, sepia);
    }

    /** Natural: a little more contrast and saturation. */
    public Bitmap applyFilter4(Context context, Bitmap bitmap) {
        return filtered(bitmap, concat(saturation(1.15f), contrast(1.1f, 0f)));
    }

    /** Mellow: softened, warm and slightly faded. */
    public Bitmap applyFilter5(Context context, Bitmap bitmap) {
        return filtered(bitmap, concat(saturation(0.8f), scale(1.05f, 1.0f, 0.9f, 12f)));
    }

    /** Luv: a pink tint. */
    public Bitmap applyFilter6(Context context, Bitmap bitmap) {
        return filtered(bitmap, scale(1.15f, 0.9f, 1.05f, 8f));
    }

    /** Soft: lower contrast and brighter. */
    public Bitmap applyFilter7(Context context, Bitmap bitmap) {
        return filtered(bitmap, contrast(0.8f, 20f));
    }

    /** Grey: plain greyscale. */
    public Bitmap applyFilter8(Context context, Bitmap bitmap) {
        return filtered(bitmap, saturation(0f));
    }

    /** Sketchy: greyscale with very high contrast. */
    public Bitmap applyFilter9(Context context, Bitmap bitmap) {
        return filtered(bitmap, concat(saturation(0f), contrast(2.2f, 10f)));
    }

    /** Emerald: a green tint. */
    public Bitmap applyFilter10(Context context, Bitmap bitmap) {
        return filtered(bitmap, scale(0.85f, 1.15f, 0.95f, 0f));
    }

    /** Blurry: the picture scaled down and back up, which smooths it. */
    public Bitmap applyFilter11(Context context, Bitmap bitmap) {
        int width = Math.max(1, bitmap.getWidth() / 8);
        int height = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    public Bitmap applyPreset1(Context context, Bitmap bitmap) { return applyFilter1(context, bitmap); }
    public Bitmap applyPreset2(Context context, Bitmap bitmap) { return applyFilter2(context, bitmap); }
    public Bitmap applyPreset3(Context context, Bitmap bitmap) { return applyFilter3(context, bitmap); }
    public Bitmap applyPreset4(Context context, Bitmap bitmap) { return applyFilter4(context, bitmap); }
    public Bitmap applyPreset5(Context context, Bitmap bitmap) { return applyFilter5(context, bitmap); }
    public Bitmap applyPreset6(Context context, Bitmap bitmap) { return applyFilter6(context, bitmap); }
    public Bitmap applyPreset7(Context context, Bitmap bitmap) { return applyFilter7(context, bitmap); }
    public Bitmap applyPreset8(Context context, Bitmap bitmap) { return applyFilter8(context, bitmap); }
    public Bitmap applyPreset9(Context context, Bitmap bitmap) { return applyFilter9(context, bitmap); }
    public Bitmap applyPreset10(Context context, Bitmap bitmap) { return applyFilter10(context, bitmap); }
    public Bitmap applyPreset11(Context context, Bitmap bitmap) { return applyFilter11(context, bitmap); }
}
