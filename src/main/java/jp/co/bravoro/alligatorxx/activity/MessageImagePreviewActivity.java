/*
 * Shows, in a zoomable PhotoView, the image named by the file_name extra, whose path BitmapUtils
 * builds under the send folder, and loads it through Universal Image Loader.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.util.BitmapUtils;

import uk.co.senab.photoview.PhotoView;

public class MessageImagePreviewActivity extends BaseActivity {
    @Override
    public void initViews() {
        Intent intent = getIntent();
        String fileName = intent.getStringExtra("file_name");
        PhotoView imageView = (PhotoView) findViewById(R.id.image_view);
        String imageUrl = (BitmapUtils.getImagePath("send", fileName));

        // Cached on disk but not in memory, decoded as RGB_565 (2 bytes per pixel, half of
        // ARGB_8888), scaled exactly, and faded in over 200 ms.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        DisplayImageOptions options = builder
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .displayer(new FadeInBitmapDisplayer(200))
            .build();
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
    }
}
