package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to RequestType.WRITE_BILLING_LOG: the log of a purchase about to start, with its billing key.
 */
public class BreedingSlotRequest extends ApiResponse {
    public BreedingSlotRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
