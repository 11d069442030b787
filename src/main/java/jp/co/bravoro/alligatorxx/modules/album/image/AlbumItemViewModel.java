/*
 * Holds the album image for one list row and, when asked, announces a request to show the album
 * menu for that image as a local in-app broadcast.
 */
package jp.co.bravoro.alligatorxx.modules.album.image;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;

public class AlbumItemViewModel extends ViewModel {
    private AlbumImage albumImage;

    public AlbumImage getAlbumImage() {
        return albumImage;
    }

    public void setAlbumImage(AlbumImage albumImage) {
        this.albumImage = albumImage;
    }

    public void showAlbumMenu(){
        Intent intent = new Intent();
        intent.setAction(Const.ACTION_ALBUM_SHOW_AlBUM_MENU);
        intent.putExtra("album", albumImage);
        // sendBroadcastSync runs matching receivers on this thread before it returns, so the menu
        // handler receives this image before a rebind can replace it.
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcastSync(intent);
    }
}
