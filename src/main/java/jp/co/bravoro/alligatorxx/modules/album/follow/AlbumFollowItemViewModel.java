/*
 * Holds the follow row bound to one list item and turns a visit action into a local broadcast
 * carrying that row's public key.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;

public class AlbumFollowItemViewModel extends ViewModel {
	private AlbumFollowUser albumFollowUser;

	public void init(AlbumFollowUser albumFollowUser) {
		setAlbumFollowUser(albumFollowUser);
	}

	public void visitUser() {
		// Does nothing before init or when the row has no follow record.
		if (albumFollowUser == null || albumFollowUser.albumFollow == null)
			return;
		final Intent intent = new Intent();
		intent.setAction(Const.ACTION_ALBUM_USER_VISIT);
		intent.putExtra("public_key", albumFollowUser.albumFollow.getPublicKey());
		// sendBroadcastSync runs matching receivers on the calling thread before returning.
		LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcastSync(intent);
	}

	public AlbumFollowUser getAlbumFollowUser() {
		return albumFollowUser;
	}

	public void setAlbumFollowUser(AlbumFollowUser albumFollowUser) {
		this.albumFollowUser = albumFollowUser;
	}
}
