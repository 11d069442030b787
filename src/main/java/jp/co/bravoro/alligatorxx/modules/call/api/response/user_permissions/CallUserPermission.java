/*
 * Gson response model holding one value read from the "incoming_permission" key, which
 * IntToCallUserPermissionTypeAdapter converts. The value has no setter, so only parsing fills it.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import jp.co.bravoro.alligatorxx.modules.call.api.response.IntToCallUserPermissionTypeAdapter;

public class CallUserPermission {
    @SerializedName("incoming_permission")
    @Expose
    @JsonAdapter(IntToCallUserPermissionTypeAdapter.class)
    private jp.co.bravoro.alligatorxx.modules.call.CallUserPermission callUserPermission;

    public jp.co.bravoro.alligatorxx.modules.call.CallUserPermission getCallUserPermission() {
        return callUserPermission;
    }
}
