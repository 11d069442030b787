package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.util.ProfileImage;

/**
 * Where the registration's profile image comes from: the camera or the gallery, by the positions
 * the screen gave each (-1 for one not shown).
 */
final class ImageSourceChoiceListener implements DialogInterface.OnClickListener {
    private final RegistrationImageActivity activity;
    private final int cameraIndex;
    private final ProfileImage profileImage;
    private final int libraryIndex;

    ImageSourceChoiceListener(RegistrationImageActivity activity, int cameraIndex, ProfileImage profileImage, int libraryIndex) {
        this.activity = activity;
        this.cameraIndex = cameraIndex;
        this.profileImage = profileImage;
        this.libraryIndex = libraryIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == cameraIndex) {
            activity.launchCamera(profileImage);
        } else if (which == libraryIndex) {
            activity.launchGallery(profileImage);
        }
    }
}
