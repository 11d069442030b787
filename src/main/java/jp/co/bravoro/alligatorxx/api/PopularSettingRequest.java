package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to RequestType.PUBLIC_SETTING_FORCE_UPDATE: the profile made public for the popular users.
 */
public class PopularSettingRequest extends ApiResponse {
    public PopularSettingRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
