package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to removing a user from the block list (RequestType.BLOCK_DELETE), told apart from
 * the block screen's list replies by its class.
 */
public class UnblockResponse extends ApiResponse {

    public UnblockResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
