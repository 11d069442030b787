package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to the user's public images closed to another user again (RequestType.PUBLIC_IMAGE_REMOVE); screens tell it apart from the other replies by its class.
 */
public class PublicImageRemoveRequest extends ApiResponse {
    public PublicImageRemoveRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
