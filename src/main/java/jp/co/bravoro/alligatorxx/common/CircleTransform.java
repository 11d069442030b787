/*
 * Takes the largest centred square of the source bitmap and paints it through a circular,
 * anti-aliased shader onto a new bitmap of the same side, which is returned to Picasso in place of
 * the source.
 */
package jp.co.bravoro.alligatorxx.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the centre square of the image and cuts it to a circle.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square. For example, a 300x200 source gives size 200, x 50 and y
        // 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can hand back the source itself when the square covers the whole image, so
        // the source is recycled only when a distinct bitmap was made.
        if (squared != source) {
            source.recycle();
        }

        // Some bitmaps report no config, so ARGB_8888 is used for them; its alpha channel keeps
        // the corners outside the circle transparent.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // The square only fed the shader, and its pixels are already drawn into the result.
        squared.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Every instance gives the same key, so Picasso treats all of them as one transformation
        // when caching.
        return "circle";
    }
}
