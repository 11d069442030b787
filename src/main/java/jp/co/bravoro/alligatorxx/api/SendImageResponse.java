package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to an image message sent (RequestType.SEND_IMAGE); told apart from the other replies
 * of the message screen by its class.
 */
public class SendImageResponse extends ApiResponse {
    public SendImageResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
