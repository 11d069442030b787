package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a location message sent (RequestType.SEND_LOCATION); told apart from the other
 * replies of the message screen by its class.
 */
public class SendLocationResponse extends ApiResponse {
    public SendLocationResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
