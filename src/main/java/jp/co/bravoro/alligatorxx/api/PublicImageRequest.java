package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to the user's public images opened to another user (RequestType.PUBLIC_IMAGE); screens tell it apart from the other replies by its class.
 */
public class PublicImageRequest extends ApiResponse {
    public PublicImageRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
