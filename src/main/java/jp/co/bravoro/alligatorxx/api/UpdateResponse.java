package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to the settings update of the contents screen (RequestType.UPDATE): the user's settings
 * under "data", their unread notification and message counts included; told apart from the tabs'
 * replies by its class.
 */
public class UpdateResponse extends ApiResponse {
    public UpdateResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
