package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to removing a user from the favorites (RequestType.REMOVE_FAVORITE), told apart from
 * the screen's other replies by its class.
 */
public class FavoriteRemoveRequest extends ApiResponse {

    public FavoriteRemoveRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
