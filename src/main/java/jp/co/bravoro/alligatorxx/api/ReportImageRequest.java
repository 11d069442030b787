package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to a user's profile images reported (RequestType.REPORT); screens tell it apart from the other replies by its class.
 */
public class ReportImageRequest extends ApiResponse {
    public ReportImageRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
