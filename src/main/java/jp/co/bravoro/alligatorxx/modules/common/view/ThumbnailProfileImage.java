/*
 * Inflates the thumbnail_profile_image layout and offers static helpers that turn several forms of
 * profile-image data into a square-variant URL through Image.buildURL, then load it with Picasso
 * into the layout's thumbnail_image view. The loadProfileImage overloads differ only in where the
 * file name and mask flag come from: a database list searched by image number, a JSON string, a
 * profile data object, or a raw name. Every overload ends in loadImage, which picks the image
 * transformation from the Shape.
 */
package jp.co.bravoro.alligatorxx.modules.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.BooleanTypeAdapter;
import jp.co.bravoro.alligatorxx.common.CircleTransform;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.modules.common.Shape;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.match.CropSquareTransformation;

public class ThumbnailProfileImage extends FrameLayout {

    public ThumbnailProfileImage(Context context) {
        this(context, null);
    }

    public ThumbnailProfileImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailProfileImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The returned binding is not kept; loadImage later finds its view by id.
        DataBindingUtil.inflate(
                layoutInflater,
                R.layout.thumbnail_profile_image,
                this,
                true
        );
    }

    public static void loadProfileImage(
            ThumbnailProfileImage thumbnailView,
            List<ProfileImage> profileImageList,
            int thumbnailIndex,
            Shape shape
    ) {
        // A null list, or a list with no entry whose imageNumber equals thumbnailIndex, returns
        // without touching the view, so any earlier image stays shown.
        if (profileImageList == null) return;
        ProfileImage profileImage = null;
        for (ProfileImage p : profileImageList) {
            // This matches on the imageNumber field, not on list position: index 2 selects the
            // first entry whose imageNumber is 2, wherever it sits in the list.
            if (p.imageNumber == thumbnailIndex) {
                profileImage = p;
                break;
            }
        }
        if (profileImage == null) return;
        String url = Image.buildURL("square", profileImage.fileName, profileImage.isMask);
        loadImage(thumbnailView, url, shape);
    }

    private static void loadImage(
            ThumbnailProfileImage thumbnailView,
            String url,
            Shape shape
    ) {
        ImageView imageView = thumbnailView.findViewById(R.id.thumbnail_image);
        // An empty or null URL clears the view to transparent instead of loading, rather than
        // leaving the previous picture in place.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(android.R.color.transparent);
            return;
        }

        // Only CIRCLE and ROUNDED_SQUARE add a transformation; SQUARE loads the image unchanged.
        switch (shape) {
            case CIRCLE:
                Picasso.get()
                        .load(url)
                        .transform(new CircleTransform())
                        .into(imageView);
                break;
            case ROUNDED_SQUARE:
                Picasso.get()
                        .load(url)
                        .transform(new CropSquareTransformation(16, 0))
                        .into(imageView);
                break;
            case SQUARE:
                Picasso.get()
                        .load(url)
                        .into(imageView);
                break;
        }
    }

    public static void loadProfileImage(
            ThumbnailProfileImage thumbnailView,
            String preferences,
            int thumbnailIndex,
            Shape shape
    ) {
        // Maps snake_case JSON keys onto camelCase fields and reads booleans through
        // BooleanTypeAdapter; the Gson instance is built anew on every call.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        // The anonymous TypeToken subclass keeps the generic list type, so Gson creates entity
        // ProfileImage objects rather than raw maps.
        Type type = new TypeToken<ArrayList<jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage>>() {
        }.getType();
        ArrayList<jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage> s = gson.fromJson(preferences, type);

        // Unlike the list overload above, nothing is searched here; the index and the parsed list
        // are passed to Image.buildURL as they are.
        String url = Image.buildURL("square", thumbnailIndex, s);
        loadImage(thumbnailView, url, shape);
    }

    public static void loadProfileImage(
            ThumbnailProfileImage thumbnailView,
            jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage image,
            Shape shape
    ) {
        String url = Image.buildURL("square", image.getFileName(), image.isMask());
        loadImage(thumbnailView, url, shape);
    }

    public static void loadProfileImage(
            ThumbnailProfileImage thumbnailView,
            String url,
            boolean isMask,
            Shape shape
    ) {
        // An empty name returns before loadImage, so, unlike loadImage's own empty check, the view
        // is not cleared and keeps its previous image.
        if (TextUtils.isEmpty(url)) return;
        url = Image.buildURL("square", url, isMask);
        loadImage(thumbnailView, url, shape);
    }
}
