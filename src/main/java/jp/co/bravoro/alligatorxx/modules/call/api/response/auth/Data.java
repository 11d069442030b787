package jp.co.bravoro.alligatorxx.modules.call.api.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data of the auth response: the identity and its token (the same fields as call.AuthData).
 */
public class Data {
    @Expose
    @SerializedName("identity_id")
    private String identityId;

    @Expose
    @SerializedName("token")
    private String token;

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
