package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to RequestType.PRODUCT_PURCHASE: a breeding slot purchase reported to the server.
 */
public class ProductPurchaseRequest extends ApiResponse {
    public ProductPurchaseRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
