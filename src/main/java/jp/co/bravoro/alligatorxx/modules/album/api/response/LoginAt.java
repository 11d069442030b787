package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's login_at object; only its date string is read.
 */
public class LoginAt {
    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }
}
