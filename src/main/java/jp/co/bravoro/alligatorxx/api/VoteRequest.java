package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a type selected in the event (RequestType.SELECT_TYPE), with its "matching" and
 * "elected" flags; screens tell it apart from the other replies by its class.
 */
public class VoteRequest extends ApiResponse {
    public VoteRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
