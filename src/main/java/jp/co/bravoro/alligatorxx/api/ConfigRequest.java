package jp.co.bravoro.alligatorxx.api;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to the location settings saved (RequestType.LOCATION_UPDATE); screens tell it apart from the other replies by its class.
 */
public class ConfigRequest extends ApiResponse {
    public ConfigRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }
}
