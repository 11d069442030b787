package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to RequestType.PURCHASE: a purchase (premium, popular user ticket) reported to the server.
 */
public class PurchaseRequest extends ApiResponse {
    public PurchaseRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
