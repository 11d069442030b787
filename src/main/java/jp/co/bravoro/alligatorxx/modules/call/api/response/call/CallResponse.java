package jp.co.bravoro.alligatorxx.modules.call.api.response.call;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

/**
 * The response of the call API's outgoing endpoint, as CallDeserializer builds it: the result and url of
 * BaseResponse, and the data object.
 */
public class CallResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
