package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.util.ProfileImage;

/**
 * The menu of a profile image slot: the camera, the gallery, making it the thumbnail or deleting
 * it, by the positions the screen gave each (-1 for one not shown). The slot becomes the screen's
 * selected one, which the later steps work on.
 */
final class ProfileImageMenuListener implements DialogInterface.OnClickListener {
    private final ImageSettingActivity activity;
    private final ProfileImage image;
    private final int cameraIndex;
    private final int galleryIndex;
    private final int thumbnailIndex;
    private final int deleteIndex;

    ProfileImageMenuListener(ImageSettingActivity activity, ProfileImage image, int cameraIndex, int galleryIndex,
                             int thumbnailIndex, int deleteIndex) {
        this.activity = activity;
        this.image = image;
        this.cameraIndex = cameraIndex;
        this.galleryIndex = galleryIndex;
        this.thumbnailIndex = thumbnailIndex;
        this.deleteIndex = deleteIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedProfile = image;
        if (which == cameraIndex) {
            activity.launchCamera(image);
        } else if (which == galleryIndex) {
            activity.launchGallery(image);
        } else if (which == thumbnailIndex) {
            activity.confirmSetThumbnail(image);
        } else if (which == deleteIndex) {
            activity.confirmDeleteImage(image);
        }
    }
}
