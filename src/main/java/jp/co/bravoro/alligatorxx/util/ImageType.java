package jp.co.bravoro.alligatorxx.util;

/**
 * The kinds of image an older screen sets, each with the folder of the resource server it is
 * served from (common.Image.buildURL).
 */
public enum ImageType {
    PROFILE_IMAGE("square");

    private final String path;

    ImageType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
