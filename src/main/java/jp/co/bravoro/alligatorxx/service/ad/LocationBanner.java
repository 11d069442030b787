package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONObject;

public class LocationBanner extends Banner {
    public LocationBanner(JSONObject json) {
        super(json);
    }
}
