package jp.co.bravoro.alligatorxx.util;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import jp.co.bravoro.alligatorxx.activity.PreviewImageActivity;
import jp.co.bravoro.alligatorxx.common.Image;

/**
 * One profile image slot of the older image screens: the view it is shown in (found by its id
 * name), its number (1 to 5), the size it is cropped to, its group (the slots of which one image
 * must stay), whether it is public, the thumbnail, and whether it holds an image. Its image is
 * the user's (public key) file of that number on the resource server; refresh makes the address
 * new, so an uploaded image is loaded again.
 */
public class ProfileImage {
    public ImageView imageView;

    private String viewName;
    private ImageType imageType;
    private int width;
    private int height;
    private String group;
    private int imageNumber;
    private boolean isPublic;
    private String publicKey;
    private boolean thumbnail;
    private boolean hasImage;
    private long updatedAt = System.currentTimeMillis();

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public boolean isThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(boolean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean hasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    /**
     * Shown on the screen (bound to its view).
     */
    public boolean isAvailable() {
        return imageView != null;
    }

    public String getImageUrl() {
        return Image.buildURL(imageType.getPath(), publicKey + "_" + imageNumber + ".jpg?" + updatedAt);
    }

    public void refresh() {
        updatedAt = System.currentTimeMillis();
    }

    /**
     * The preview of the image about to be uploaded (the original and its crop, the files
     * DisplayUtils.createImageUri names "original" and "cropped"); it answers RESULT_OK to upload.
     */
    public Intent createThumbnailIntent(Context context) {
        return new Intent(context, PreviewImageActivity.class)
                .putExtra("original", DisplayUtils.createImageUri("original").toString())
                .putExtra("square", DisplayUtils.createImageUri("cropped").toString());
    }
}
