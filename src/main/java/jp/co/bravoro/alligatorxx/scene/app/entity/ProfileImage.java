package jp.co.bravoro.alligatorxx.scene.app.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One profile image of a user, as the server sends it in "profile_images": image_number (1 to 3),
 * file_name, mask (0/1 or a boolean: whether a masked copy exists) and updated_at (epoch time, used
 * to bust caches). Serializable so that lists of it travel in bundles; Gson maps the snake_case
 * keys onto the fields.
 */
public class ProfileImage implements Serializable {
    private static final long serialVersionUID = 1L;

    private int imageNumber;
    private String fileName;
    private boolean mask;
    private long updatedAt;

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isMask() {
        return mask;
    }

    public void setMask(boolean mask) {
        this.mask = mask;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Reads every object of the array; a null array gives an empty list and non-object entries are
     * skipped. mask counts as set when it is true or 1.
     */
    public static ArrayList<ProfileImage> parse(JSONArray array) {
        ArrayList<ProfileImage> images = new ArrayList<>();
        if (array == null) return images;
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) continue;
            ProfileImage image = new ProfileImage();
            image.setImageNumber(json.optInt("image_number"));
            image.setFileName(json.optString("file_name", null));
            Object mask = json.opt("mask");
            image.setMask(Boolean.TRUE.equals(mask) || (mask instanceof Number && ((Number) mask).intValue() == 1)
                    || "1".equals(mask) || "true".equals(mask));
            image.setUpdatedAt(json.optLong("updated_at"));
            images.add(image);
        }
        return images;
    }

    /**
     * The inverse of parse: one object per image with the same keys, mask written as 0 or 1.
     */
    public static JSONArray stringify(ArrayList<ProfileImage> images) {
        JSONArray array = new JSONArray();
        if (images == null) return array;
        for (ProfileImage image : images) {
            JSONObject json = new JSONObject();
            try {
                json.put("image_number", image.getImageNumber());
                json.put("file_name", image.getFileName());
                json.put("mask", image.isMask() ? 1 : 0);
                json.put("updated_at", image.getUpdatedAt());
            } catch (JSONException e) {
                continue;
            }
            array.put(json);
        }
        return array;
    }
}
