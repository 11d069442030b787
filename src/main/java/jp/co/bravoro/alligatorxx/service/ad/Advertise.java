package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.common.User;

/**
 * The ads of one AdType: the list the login data stored under the type's key, less those the user
 * hid. Hiding is kept by file name under the key plus ".hidden" (as the startup ads do), so every ad
 * with that file stays hidden. get hands the visible ads out in turn.
 */
public abstract class Advertise<B extends CommonBanner> extends Ad {
    private final AdType type;
    private int next = 0;

    protected Advertise(AdType type) {
        this.type = type;
    }

    protected abstract B createBanner(JSONObject json);

    public AdType getType() {
        return type;
    }

    public List<B> getBanners() {
        List<String> hidden = getHiddenFiles();
        List<B> banners = new ArrayList<>();
        JSONArray array = User.getArray(type.getKey(), new JSONArray());
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null || hidden.contains(json.optString("file"))) {
                continue;
            }
            banners.add(createBanner(json));
        }
        return banners;
    }

    public int getCount() {
        return getBanners().size();
    }

    /**
     * The next visible ad, going round the list; null when there is none or ads are disabled.
     */
    public synchronized B get() {
        if (isDisabled()) {
            return null;
        }
        List<B> banners = getBanners();
        if (banners.isEmpty()) {
            return null;
        }
        B banner = banners.get(next % banners.size());
        next = (next + 1) % banners.size();
        return banner;
    }

    public void hide(B banner) {
        if (banner == null) {
            return;
        }
        List<String> hidden = getHiddenFiles();
        if (hidden.contains(banner.getFile())) {
            return;
        }
        JSONArray array = User.getArray(type.getKey() + ".hidden", new JSONArray());
        array.put(banner.getFile());
        User.setArray(type.getKey() + ".hidden", array);
        User.save();
    }

    private List<String> getHiddenFiles() {
        List<String> files = new ArrayList<>();
        JSONArray array = User.getArray(type.getKey() + ".hidden", new JSONArray());
        for (int i = 0; i < array.length(); i++) {
            files.add(array.optString(i));
        }
        return files;
    }
}
