package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a popular ticket presented to a user (RequestType.PRESENT_TICKET); screens tell it apart from the other replies by its class.
 */
public class PresentTicketRequest extends ApiResponse {
    public PresentTicketRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
