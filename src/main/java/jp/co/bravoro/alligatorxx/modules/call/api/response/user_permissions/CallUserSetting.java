/*
 * Gson response model for the "call_user_setting" object. Both fields are parsed by the named
 * JsonAdapter classes instead of Gson's default conversion.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import jp.co.bravoro.alligatorxx.modules.call.IncomingPermission;
import jp.co.bravoro.alligatorxx.modules.call.api.response.IntToBooleanTypeAdapter;
import jp.co.bravoro.alligatorxx.modules.call.api.response.IntToIncomingPermissionTypeAdapter;

public class CallUserSetting {
    @SerializedName("incoming")
    @Expose
    @JsonAdapter(IntToBooleanTypeAdapter.class)
    private Boolean incoming;

    @SerializedName("incoming_permission")
    @Expose
    @JsonAdapter(IntToIncomingPermissionTypeAdapter.class)
    private IncomingPermission incomingPermission;

    public Boolean getIncoming() {
        return incoming;
    }

    /**
     * This is the only setter. incomingPermission can be filled only by Gson during parsing.
     */
    public void setIncoming(Boolean incoming) {
        this.incoming = incoming;
    }

    public IncomingPermission getIncomingPermission() {
        return incomingPermission;
    }
}
