/*
 * Extends the shared base response with one integer read from album_request_notify.
 * AlbumNotifyResponseDeserializer fills it only when the reply has no data key.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;

public class AlbumNotifyResponse extends BaseResponse {
    @SerializedName("album_request_notify")
    @Expose
    private int albumRequestNotify;

    public int getAlbumRequestNotify() {
        return albumRequestNotify;
    }

    public void setAlbumRequestNotify(int albumRequestNotify) {
        this.albumRequestNotify = albumRequestNotify;
    }
}
