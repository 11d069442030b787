/*
 * Adds nothing to ApiResponse: the constructor passes the type, tag and parameters straight to it,
 * so only the class sets this reply apart.
 */
package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to RequestType.DELETE_PROFILE_IMAGE: a profile image deleted.
 */
public class DeleteImageRequest extends ApiResponse {
    public DeleteImageRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
