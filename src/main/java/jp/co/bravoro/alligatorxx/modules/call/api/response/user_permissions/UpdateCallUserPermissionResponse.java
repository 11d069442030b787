package jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

/**
 * The response of the call API's user-permissions/update endpoint, as UpdateCallUserPermissionDeserializer builds it: the result and url of
 * BaseResponse, and the data object.
 */
public class UpdateCallUserPermissionResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
