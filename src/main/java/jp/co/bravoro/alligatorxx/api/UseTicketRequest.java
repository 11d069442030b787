package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to RequestType.USE_TICKET: a popular user ticket used for the entry date.
 */
public class UseTicketRequest extends ApiResponse {
    public UseTicketRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
