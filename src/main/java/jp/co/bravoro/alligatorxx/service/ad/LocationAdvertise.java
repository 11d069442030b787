package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.common.User;

public class LocationAdvertise extends Advertise<LocationBanner> {
    public LocationAdvertise() {
        super(AdType.LOCATION);
    }

    @Override
    protected LocationBanner createBanner(JSONObject json) {
        return new LocationBanner(json);
    }

    /**
     * How many location ads a location list shows, as the login data sets it.
     */
    public int getDisplayCount() {
        return User.getInt("location_ad_display_count", 0);
    }
}
