package jp.co.bravoro.alligatorxx.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;

import jp.co.bravoro.alligatorxx.App;

/**
 * Display helpers of the older screens.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * The number as shown in the device locale (digit grouping included).
     */
    public static String formatNumber(int number) {
        return NumberFormat.getInstance().format(number);
    }

    /**
     * The path or URI string as a Uri (a plain path gives a Uri whose getPath is that path).
     */
    public static Uri toUri(String path) {
        return Uri.parse(path);
    }

    /**
     * The width of the activity's display in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    /**
     * The height of the activity's display in pixels.
     */
    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    /**
     * Whether the device has a camera.
     */
    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * The file uri of the app's working image of this name (name.jpg in the external cache folder,
     * where the camera can write): the same name gives the same file.
     */
    public static Uri createImageUri(String name) {
        Context context = App.getInstance().getContext();
        File directory = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return Uri.fromFile(new File(directory, name + ".jpg"));
    }

    /**
     * Removes a working image (a file uri's file, or a content uri through the resolver).
     */
    public static void delete(ContentResolver contentResolver, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            new File(uri.getPath()).delete();
        } else {
            contentResolver.delete(uri, null, null);
        }
    }

    /**
     * Writes the bytes into the file of a file uri, replacing what it held.
     */
    public static void write(Uri uri, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
