package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.common.User;

public class LocationAdvertise extends Advertise<LocationBanner> {
    public LocationAdvertise() {
        super(AdType.LOCATION);
    }

    @Override
    protected LocationBanner createBanner(JSONObject json) {
        return new LocationBanner(json.optInt("id"), json.optString("file"), json.optString("url"),
                json.optInt("width"), json.optInt("height"), json.optString("promotion_text"));
    }

    /**
     * How many location ads a location list shows, as the login data sets it.
     */
    public int getDisplayCount() {
        return User.getInt("location_ad_display_count", 0);
    }
}
