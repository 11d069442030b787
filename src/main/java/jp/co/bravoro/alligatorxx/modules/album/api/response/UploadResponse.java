/*
 * Extends the base response with one Album, which default Gson mapping fills from the object under
 * the updated_at key rather than under data.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;

public class UploadResponse extends BaseResponse {
    @SerializedName("updated_at")
    @Expose
    private Album updatedAlbum;

    public Album getUpdatedAlbum() {
        return updatedAlbum;
    }

    public void setUpdatedAlbum(Album updatedAlbum) {
        this.updatedAlbum = updatedAlbum;
    }
}
