package jp.co.bravoro.alligatorxx.modules.album.api.response;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;

/**
 * The album list reply; AlbumResponseDeserializer fills albums from an array in data.
 */
public class AlbumResponse extends BaseResponse {
    private ArrayList<Album> albums;

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(ArrayList<Album> albums) {
        this.albums = albums;
    }
}
