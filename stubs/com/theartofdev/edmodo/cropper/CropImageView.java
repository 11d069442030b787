// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper, served by
// no registry): only the guidelines setting that the older image screens pass to the crop screen.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
