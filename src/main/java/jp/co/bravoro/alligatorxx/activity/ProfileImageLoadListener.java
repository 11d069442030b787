package jp.co.bravoro.alligatorxx.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.util.ProfileImage;

/**
 * A profile image slot of the image setting screen loaded: it holds an image; one that can't be
 * loaded (none uploaded) holds none and shows the empty square.
 */
final class ProfileImageLoadListener extends SimpleImageLoadingListener {
    private final ImageSettingActivity activity;
    private final ProfileImage image;

    ProfileImageLoadListener(ImageSettingActivity activity, ProfileImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        image.setHasImage(true);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        image.setHasImage(false);
        if (image.imageView != null) {
            image.imageView.setImageResource(R.drawable.default_square);
        }
    }
}
