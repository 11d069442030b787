package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to clearing a conversation's messages (RequestType.DELETE_MESSAGES); told apart from
 * the other replies of the message screen by its class.
 */
public class DeleteMessagesResponse extends ApiResponse {
    public DeleteMessagesResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
