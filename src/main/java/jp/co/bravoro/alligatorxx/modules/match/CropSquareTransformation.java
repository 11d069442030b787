/*
 * Picasso calls transform on each loaded bitmap and caches the result under key, so instances with
 * equal radius and margin share cached bitmaps.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the centre square of the image and rounds its corners by radius,
 * leaving margin pixels free on every side.
 */
public class CropSquareTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public CropSquareTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 300x200 source, size is 200, x is 50 and y is 0, which centres the square.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can hand back the source itself when the crop covers all of it, and
        // recycling it then would destroy the bitmap still in use.
        if (squared != source) {
            source.recycle();
        }

        // getConfig can be null, and this fallback keeps a null config away from createBitmap.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The CLAMP shader is not scaled, so with size 200 and margin 8 the rect spans 8 to 192
        // and the photo's edges are cut, not shrunk.
        canvas.drawRoundRect(new RectF(margin, margin, size - margin, size - margin), radius, radius, paint);

        // squared is only read by the shader while drawing, so it can be freed now.
        squared.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "crop_square(radius=" + radius + ", margin=" + margin + ")";
    }
}
