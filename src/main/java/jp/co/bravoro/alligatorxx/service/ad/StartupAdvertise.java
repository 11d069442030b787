/*
 * Turns each visible "startup_ad" entry into a StartupBanner with the same five fields; AdFactory
 * keeps one instance for STARTUP.
 */
package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONObject;

public class StartupAdvertise extends Advertise<StartupBanner> {
    public StartupAdvertise() {
        super(AdType.STARTUP);
    }

    @Override
    protected StartupBanner createBanner(JSONObject json) {
        // Absent numeric keys read as 0 through optInt.
        return new StartupBanner(json.optInt("id"), json.optString("file"), json.optString("url"),
                json.optInt("width"), json.optInt("height"));
    }
}
