/*
 * Gson model for the "data" object shared by the get and update permission responses. Either
 * getter returns null when its key is missing from the JSON.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("call_user_setting")
    @Expose
    private CallUserSetting callUserSetting;

    @SerializedName("call_user_permission")
    @Expose
    private CallUserPermission userPermission;

    public CallUserSetting getCallUserSetting() {
        return callUserSetting;
    }

    public CallUserPermission getUserPermission() {
        return userPermission;
    }
}
