package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to RequestType.SET_THUMBNAIL: a profile image made the thumbnail.
 */
public class SetThumbnailRequest extends ApiResponse {
    public SetThumbnailRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
