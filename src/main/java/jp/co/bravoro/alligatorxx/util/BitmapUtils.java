package jp.co.bravoro.alligatorxx.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.config.Config;

/**
 * Image files of the older screens: a photo taken or picked is brought within a size (kept as a
 * JPEG at its Uri), copied, or compressed, and the address of a resource image is built. A file
 * that can't be read or written is left as it is (logged).
 */
public final class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    /** The address of a resource image: Config.RESOURCE_URL + "images/" + type + "/" + name. */
    public static String getUrl(String type, String name) {
        return Config.RESOURCE_URL + "images/" + type + "/" + name;
    }

    public static String getImageUrl(String type, String name) {
        return getUrl(type, name);
    }

    public static String getImagePath(String type, String name) {
        return getUrl(type, name);
    }

    /** Shrinks the image at uri, in place, to fit within maxWidth x maxHeight (a smaller one stays). */
    public static void resize(Uri uri, int maxWidth, int maxHeight) {
        resize(uri, uri, maxWidth, maxHeight);
    }

    public static void resizeImage(Uri uri, int maxWidth, int maxHeight) {
        resize(uri, maxWidth, maxHeight);
    }

    /**
     * Writes the image picked in the library (the result's data Uri) to uri, within maxWidth x
     * maxHeight. Without a picked Uri, the image already at uri is shrunk.
     */
    public static void resizeFromIntent(Activity activity, Uri uri, Intent data, int maxWidth, int maxHeight) {
        Uri picked = data != null ? data.getData() : null;
        resize(picked != null ? picked : uri, uri, maxWidth, maxHeight);
    }

    public static void resizeImageFromResult(Activity activity, Uri uri, Intent data, int maxWidth, int maxHeight) {
        resizeFromIntent(activity, uri, data, maxWidth, maxHeight);
    }

    /** Copies the file at from to to. */
    public static void copy(Uri from, Uri to) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        try (InputStream in = resolver.openInputStream(from); OutputStream out = resolver.openOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException | NullPointerException e) {
            Log.w(TAG, "copy " + from + " to " + to, e);
        }
    }

    /** The bitmap encoded in the format at the quality (0-100). */
    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    private static void resize(Uri from, Uri to, int maxWidth, int maxHeight) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(from)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | NullPointerException e) {
            Log.w(TAG, "read " + from, e);
            return;
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        // Decodes at the largest power-of-two reduction that stays at least as large as the bounds.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(from)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        } catch (IOException | NullPointerException e) {
            Log.w(TAG, "read " + from, e);
            return;
        }
        if (bitmap == null) {
            return;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        try (OutputStream out = resolver.openOutputStream(to)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | NullPointerException e) {
            Log.w(TAG, "write " + to, e);
        }
    }
}
