package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a text message sent (RequestType.SEND_MESSAGE); told apart from the other replies
 * of the message screen by its class.
 */
public class SendMessageResponse extends ApiResponse {
    public SendMessageResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
