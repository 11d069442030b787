package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to RequestType.TICKET_COUNT: the popular user ticket's stock and the conditions to use it.
 */
public class TicketInfoRequest extends ApiResponse {
    public TicketInfoRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
