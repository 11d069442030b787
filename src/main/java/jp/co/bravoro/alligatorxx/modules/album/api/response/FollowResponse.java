/*
 * Extends the base response with a list of users taken from data. The list is set only for
 * array-shaped data, so it stays null for other replies.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;

public class FollowResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private ArrayList<AlbumUser> albumUsers;

    public ArrayList<AlbumUser> getAlbumUsers() {
        return albumUsers;
    }

    public void setAlbumUsers(ArrayList<AlbumUser> albumUsers) {
        this.albumUsers = albumUsers;
    }
}
