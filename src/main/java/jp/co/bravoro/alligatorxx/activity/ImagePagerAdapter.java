package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.common.Image;

/**
 * The pages of ImageViewerActivity: one page per added image index (0 is the user's first
 * image), each the image of the viewer's user at that number, loaded by the activity's image
 * loader (the update date in the address, so a changed image loads again).
 */
class ImagePagerAdapter extends PagerAdapter {
    private final ImageViewerActivity activity;
    private final Context context;
    private final List<Integer> indexes = new ArrayList<>();

    ImagePagerAdapter(ImageViewerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    void add(int index) {
        indexes.add(index);
    }

    @Override
    public int getCount() {
        return indexes.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int imageNumber = indexes.get(position) + 1;
        String url = Image.buildURL("profile", activity.publicKey + "_" + imageNumber + ".jpg") + "?" + activity.imageUpdatedDate;
        if (activity.imageLoader.isInited()) {
            activity.imageLoader.displayImage(url, imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
