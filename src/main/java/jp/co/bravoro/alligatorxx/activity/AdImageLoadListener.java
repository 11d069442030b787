package jp.co.bravoro.alligatorxx.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Marks InitialAdActivity's ad as shown (paid) once its image has loaded; its hide and close
 * buttons act only then.
 */
class AdImageLoadListener extends SimpleImageLoadingListener {
    private final InitialAdActivity activity;

    AdImageLoadListener(InitialAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.paid = true;
    }
}
