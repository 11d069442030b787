package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to locking the album against a follower (RequestType.PUBLIC_IMAGE_LOCK), told apart
 * from the screen's other replies by its class.
 */
public class UnfollowRequest extends ApiResponse {

    public UnfollowRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
