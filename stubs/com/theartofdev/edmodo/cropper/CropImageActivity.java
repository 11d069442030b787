// Stand-in for Android-Image-Cropper's crop screen (com.theartofdev.edmodo:android-image-cropper, served by no
// registry): without the library's movable crop window, it crops the source image at its centre to the asked
// aspect ratio, scales the crop down to the largest result size or up to the smallest, writes it as a JPEG in
// the cache folder and answers RESULT_OK with its uri (rotation 0), or the error code with the error when the
// image can't be read or written.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int aspectX = intent.getIntExtra("aspectRatioX", 1);
            int aspectY = intent.getIntExtra("aspectRatioY", 1);
            if (intent.getBooleanExtra("fixAspectRatio", false) && aspectX > 0 && aspectY > 0) {
                if (width * aspectY > height * aspectX) {
                    width = height * aspectX / aspectY;
                } else {
                    height = width * aspectY / aspectX;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            float scale = Math.min(1f, Math.min(
                    intent.getIntExtra("maxCropResultWidth", width) / (float) width,
                    intent.getIntExtra("maxCropResultHeight", height) / (float) height));
            scale = Math.max(scale, Math.max(
                    intent.getIntExtra("minCropResultWidth", 0) / (float) width,
                    intent.getIntExtra("minCropResultHeight", 0) / (float) height));
            if (scale != 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
            }
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, result(source, Uri.fromFile(file), null));
        } catch (IOException | RuntimeException e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result(source, null, e));
        }
        finish();
    }

    private static Intent result(Uri source, Uri uri, Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, uri, error, 0));
        return result;
    }
}
