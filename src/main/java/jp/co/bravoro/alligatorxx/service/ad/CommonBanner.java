package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONObject;

public class CommonBanner extends Banner {
    public CommonBanner(JSONObject json) {
        super(json);
    }
}
