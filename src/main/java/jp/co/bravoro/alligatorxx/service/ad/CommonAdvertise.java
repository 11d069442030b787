/*
 * Turns each visible "banner_ad" entry into a CommonBanner; AdFactory's default case creates the
 * one instance used for COMMON.
 */
package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONObject;

public class CommonAdvertise extends Advertise<CommonBanner> {
    public CommonAdvertise() {
        super(AdType.COMMON);
    }

    @Override
    protected CommonBanner createBanner(JSONObject json) {
        // Absent numeric keys read as 0 through optInt.
        return new CommonBanner(json.optInt("id"), json.optString("file"), json.optString("url"),
                json.optInt("width"), json.optInt("height"));
    }
}
