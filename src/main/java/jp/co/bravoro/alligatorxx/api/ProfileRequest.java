package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to the profile of another user (other/get) (RequestType.VISIT); screens tell it apart from the other replies by its class.
 */
public class ProfileRequest extends ApiResponse {
    public ProfileRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
