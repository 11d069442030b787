package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONObject;

public class StartupBanner extends Banner {
    public StartupBanner(JSONObject json) {
        super(json);
    }
}
