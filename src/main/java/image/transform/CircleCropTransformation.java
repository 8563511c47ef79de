/*
 * Glide bitmap transformation that cuts the centered square of a bitmap into a circle and can draw
 * a ring stroke on its edge. The constructors convert the stroke width to pixels once and set up
 * the stroke paint. transform passes each bitmap to createCircleBitmap, which takes the output
 * bitmap from Glide's pool and paints the image through a shader.
 */
package image.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {

    public final Paint paint;

    public final float strokeWidth;

    public CircleCropTransformation() {
        // A zero width with a transparent color gives a plain circle with no visible ring.
        this(0, Color.TRANSPARENT);
    }

    public CircleCropTransformation(float strokeWidthDp, int strokeColor) {
        this(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp, strokeColor);
    }

    public CircleCropTransformation(int strokeUnit, float strokeWidthDp, int strokeColor) {
        // Uses the system display metrics, so no Context is needed; for example, 2 dp at density 3
        // gives 6 px.
        strokeWidth = TypedValue.applyDimension(strokeUnit, strokeWidthDp, Resources.getSystem().getDisplayMetrics());

        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return createCircleBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    public final Bitmap createCircleBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The side of the square is the shorter edge minus half the stroke: a 200x100 source with
        // a 4 px stroke gives (int)(100 - 2) = 98, then x = 51 and y = 1 center the crop.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - strokeWidth / 2);

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap scaled = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint imagePaint = new Paint();
        // CLAMP repeats the edge pixels, but the square crop already fills the circle's bounds.
        imagePaint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        imagePaint.setAntiAlias(true);

        float r = size / 2f;

        canvas.drawCircle(r, r, r, imagePaint);

        if (paint != null) {
            // The ring radius is pulled in by half the stroke so that the whole stroke, which is
            // centered on its path, stays inside the bitmap.
            canvas.drawCircle(r, r, r - strokeWidth / 2, paint);
        }

        return result;
    }
}
