package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a user blocked (RequestType.BLOCK); screens tell it apart from the other replies by its class.
 */
public class BlockRequest extends ApiResponse {
    public BlockRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
