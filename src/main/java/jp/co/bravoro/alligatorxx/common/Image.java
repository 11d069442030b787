/*
 * Image helpers for local files and remote URLs. Local work goes through content URIs: createUri
 * names a file under the cache directory, the decode methods read a URI into a Bitmap,
 * adjustRotate, resize and rotate transform it, and saveFile writes the result back over a URI.
 * The buildURL variants join the resource base with a type and file name, choosing the masked path
 * and query from the stored "is_user_protection" flag. The icon and frame methods set follower,
 * login and howling views for an IFrame, hiding the follower marks when premium is disabled.
 */
package jp.co.bravoro.alligatorxx.common;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.os.ParcelFileDescriptor;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.common.HowlingType;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;

import org.apache.commons.lang3.StringUtils;

public class Image {

    /**
     * Makes an "images" folder under the app cache when missing and returns a FileProvider content
     * URI for fileName inside it; the file itself is not created. Null comes back when the folder
     * cannot be made or getUriForFile throws, for example for a path the provider does not share.
     */
    public static Uri createUri(Context context, String fileName) {
        try {
            File directory = new File(context.getCacheDir(), "/images");
            if(!directory.exists()) {
                if (directory.mkdirs()) {
                    File image = new File(directory, fileName);

                    return FileProvider.getUriForFile(context,"jp.co.bravoro.alligatorxx.fileprovider",image);
                }
            }
            else {
                File image = new File(directory, fileName);

                return FileProvider.getUriForFile(context,"jp.co.bravoro.alligatorxx.fileprovider",image);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mode "rwt" truncates the target so a shorter new image leaves no old bytes behind; quality
     * 100 is ignored for PNG. Failures are printed and swallowed, and the stream is closed in
     * every case.
     */
    private static void saveFile(Context context, Uri uri, Bitmap convertBitmap, Bitmap.CompressFormat compressFormat) {
        OutputStream outputStream = null;
        try{
            outputStream = context.getContentResolver().openOutputStream(uri, "rwt");
            convertBitmap.compress(compressFormat, 100, outputStream);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation from uri and turns the pixels to match; only the three plain
     * rotations are handled, so mirrored orientations stay as they are, and a read failure keeps
     * the identity matrix. Returns null for a null bitmap.
     */
    public static Bitmap adjustRotate(Context context, Bitmap bitmap, Uri uri) {
        Matrix matrix = new Matrix();
        if (bitmap == null) return null;

        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            ExifInterface exifInterface = new ExifInterface(fileDescriptor);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            descriptor.close();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270f);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The result may be a new bitmap; the input is not recycled here.
        return Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true
        );
    }
    /**
     * Fits the longer side to its bound and keeps the aspect ratio: 4000x3000 with width 1000
     * scales by 0.25 to 1000x750, and 3000x4000 with height 1000 gives 750x1000. Smaller images
     * are scaled up the same way, and sizes are truncated to int.
     */
    public static Bitmap resize(Bitmap bitmap,int width, int height) {
        double scale;

        if(bitmap == null) return null;

        if(bitmap.getWidth() >= bitmap.getHeight()) scale = (double)width / (double)bitmap.getWidth();
        else scale = (double)height / (double)bitmap.getHeight();

        return Bitmap.createScaledBitmap(
                bitmap,
                (int)(((double)bitmap.getWidth() * scale)),
                (int)(((double)bitmap.getHeight() * scale)),
                false);
    }

    public static Bitmap getBitmapFromContentResolver(Context context, Uri uri) {
        return getBitmapFromContentResolver(context, uri, null);
    }

    /**
     * Null options decode at full size; a missing stream or any exception returns null, and
     * decodeStream itself returns null for undecodable data.
     */
    private static Bitmap getBitmapFromContentResolver(Context context, Uri uri, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) return null;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            inputStream.close();
        }
        catch (FileNotFoundException e) {
            return null;
        }
        catch (Exception e) {
            return null;
        }
        return bitmap;
    }
    /**
     * Re-encodes the origin image as PNG into copyUri with no scaling or rotation; if decoding
     * fails nothing is written.
     */
    public static void copy(Context context, Uri originUri, Uri copyUri) {
        Bitmap originBitmap = Image.getBitmapFromContentResolver(
            context,
            originUri
        );
        if (originBitmap == null) return;

        Matrix matrix = new Matrix();

        Bitmap resizeBitmap = Bitmap.createBitmap(
            originBitmap,
            0,
            0,
            originBitmap.getWidth(),
            originBitmap.getHeight(),
            matrix,
            true
        );

        saveFile(context,copyUri,resizeBitmap,Bitmap.CompressFormat.PNG);

        resizeBitmap.recycle();
    }

    /**
     * Decode, EXIF rotation, resize and compress run in that order; adjustRotate and resize pass a
     * null through, so a failed decode ends at the check below without writing.
     */
    public static void convertImage(Context context, Uri originUri, Uri intoUri, int width, int height, Bitmap.CompressFormat compressFormat) {
        Bitmap originBitmap = Image.convertImageUriToBitmap(context,originUri);
        originBitmap = Image.adjustRotate(
                context, originBitmap, originUri
        );
        Bitmap resizeBitmap = Image.resize(originBitmap, width, height);
        if (resizeBitmap == null) return;

        saveFile(context,intoUri,resizeBitmap,compressFormat);
        resizeBitmap.recycle();
    }

    /**
     * Turns the image at uri clockwise by degrees (as a cropper reports it) and writes it back to
     * the same uri. A multiple of 360 leaves the file as it is; returns quietly when decoding fails.
     */
    public static void rotate(Context context, Uri uri, int degrees, Bitmap.CompressFormat compressFormat) {
        // Any multiple of 360, including 0 and -360, skips the work; 450 turns like 90.
        if (degrees % 360 == 0) return;
        Bitmap bitmap = Image.convertImageUriToBitmap(context, uri);
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        saveFile(context, uri, rotated, compressFormat);
        // createBitmap can hand back the source itself, so the source is recycled only when a
        // separate bitmap was made.
        if (rotated != bitmap) bitmap.recycle();
        rotated.recycle();
    }

    /**
     * Removes a temporary image that this app made (a FileProvider uri deletes its file).
     */
    public static void deleteFile(ContentResolver contentResolver, Uri uri) {
        contentResolver.delete(uri, null, null);
    }

    public static Bitmap convertImageUriToBitmap(Context context, Uri originUri) {
        Bitmap bitmap = null;
        try {
            // Decodes at full size; an IOException is printed and null is returned.
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(originUri, "r");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            descriptor.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The base is joined without a separator, so with type "profile" and "a.png" the result is the
     * base followed by "images/profile/a.png".
     */
    public static String buildURL(String type, String fileName) {
        String resource = Config.RESOURCE_URL;
        return resource + "images/" + type + "/" + fileName;
    }

    public static String buildURL(String type, String fileName, boolean isCheckMask) {
        String resource = Config.RESOURCE_URL;

        // The flag reads as true when unset, so the masked path is used whenever isCheckMask is
        // true and protection has not been turned off.
        var isUserProtection = User.getBoolean("is_user_protection", true);
        if (isUserProtection && isCheckMask) {
            // - 連絡先交換ロックがOnで、マスク移行済み
            return resource + "images/" + type + "/mask/" + fileName + "?mask=1";
        } else {
            // - 連絡先交換ロックがOffで、マスク移行済み
            // - マスク移行未完了
            return resource + "images/" + type + "/" + fileName + "?mask=0";
        }
    }

    public static String buildURL(String type, int imageNumber, ArrayList<ProfileImage> images) {
        // Null for a null or empty list, and when no image has imageNumber or its file name is
        // empty. When several images share the number the last one wins; updatedAt goes into the
        // query, as in "images/t/f.png?123&mask=0", so the URL changes with each update.
        if (images == null || images.size() == 0) return null;

        var updatedAt = new Date().getTime();
        var fileName = "";
        var isMask = false;

        for (ProfileImage image: images) {
            if (image.getImageNumber() == imageNumber) {
                fileName = image.getFileName();
                isMask = image.isMask();
                updatedAt = image.getUpdatedAt();
            }
        }

        if (StringUtils.isEmpty(fileName)) return null;

        String resource = Config.RESOURCE_URL;

        var isUserProtection = User.getBoolean("is_user_protection", true);
        if (isUserProtection && isMask) {
            // - 連絡先交換ロックがOnで、マスク移行済み
            return resource + "images/" + type + "/mask/" + fileName + "?" + updatedAt + "&mask=1";
        } else {
            // - 連絡先交換ロックがOffで、マスク移行済み
            // - マスク移行未完了
            return resource + "images/" + type + "/" + fileName + "?" + updatedAt + "&mask=0";
        }
    }

    public static int getHowlingIconResourceId(HowlingType howlingType) {
        // Returns 0 for null, which setIcon reads as no icon; a constant missing from this switch
        // throws IncompatibleClassChangeError.
        if (howlingType == null) return 0;
        switch (howlingType) {
            case WANT_TO_MEET: return R.drawable.photo_icon_howling_want_to_meet;
            case TWEET:        return R.drawable.photo_icon_howling_tweet;
            case DINNER:       return R.drawable.photo_icon_howling_dinner;
            case TEATIME:      return R.drawable.photo_icon_howling_teatime;
            case CHAT:         return R.drawable.photo_icon_howling_want_to_chat;
            case CALL:         return R.drawable.photo_icon_howling_want_to_call;
            case OFFICIAL:     return R.drawable.photo_icon_official_account;
            case UPDATE_IMAGE: return R.drawable.photo_icon_photo_update;
            case OTHER:        return R.drawable.photo_icon_howling_default;
            default: throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Shows the follower, login and howling icons of a user like FollowerIcon, LoginIcon and
     * HowlingIcon do; a null view is skipped.
     */
    public static void setIcon(IFrame frame, ImageView breedingIcon, ImageView favoriteIcon, ImageView loginIcon, ImageView howlingIcon) {
        // A breeding follower shows only the breeding icon, never the favorite one, and both hide
        // when premium is disabled. Login type 1 shows the hour icon, 2 the day icon, anything
        // else hides it.
        boolean premium = !Premium.isDisabled();
        if (breedingIcon != null) breedingIcon.setVisibility(premium && frame.isBreedingFollower() ? View.VISIBLE : View.GONE);
        if (favoriteIcon != null) favoriteIcon.setVisibility(premium && !frame.isBreedingFollower() && frame.isFavoriteFollower() ? View.VISIBLE : View.GONE);
        if (loginIcon != null) {
            int type = Utils.getLatestLoginType(frame.getLoginDate());
            int icon = type == 1 ? R.drawable.login_hour : type == 2 ? R.drawable.login_day : 0;
            loginIcon.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
            if (icon != 0) loginIcon.setImageResource(icon);
        }
        if (howlingIcon != null) {
            int icon = getHowlingIconResourceId(HowlingType.get(frame.getHowlingType()));
            howlingIcon.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
            if (icon != 0) howlingIcon.setImageResource(icon);
        }
    }

    /**
     * Breeding outranks favorite, as in FollowerFrame; with neither the frame is cleared. A
     * layout without a frame view passes null.
     */
    public static void setFrame(IFrame frame, ImageView followerFrame) {
        if (followerFrame == null) return;
        // With premium disabled the frame is cleared whatever the follower state.
        if (Premium.isDisabled()) {
            followerFrame.setImageDrawable(null);
            return;
        }
        int resource = frame.isBreedingFollower() ? R.drawable.breeding_frame
                : frame.isFavoriteFollower() ? R.drawable.favorite_frame : 0;
        if (resource == 0) followerFrame.setImageDrawable(null);
        else followerFrame.setImageResource(resource);
    }
}
