package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a user targeted in the audition (match) (RequestType.AUDITION); screens tell it apart from the other replies by its class.
 */
public class AuditionRequest extends ApiResponse {
    public AuditionRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
