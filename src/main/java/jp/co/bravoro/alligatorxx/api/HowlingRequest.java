package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a howling appeal (RequestType.HOWLING); screens tell it apart from the other replies by its class.
 */
public class HowlingRequest extends ApiResponse {
    public HowlingRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
