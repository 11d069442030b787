package jp.co.bravoro.alligatorxx.response;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a conversation's message list (RequestType.MESSAGE_LIST): its messages as the
 * items, and the unread "message_count"; told apart from the send replies by its class.
 */
public class MessageListResponse extends ApiResponse {
    public MessageListResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
