/*
 * Extends the base response with the user sent under data. RequestResponseDeserializer fills it
 * and also reads a url key from inside data.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;

public class RequestResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private AlbumUser albumUser;

    public AlbumUser getAlbumUser() {
        return albumUser;
    }

    public void setAlbumUser(AlbumUser albumUser) {
        this.albumUser = albumUser;
    }
}
