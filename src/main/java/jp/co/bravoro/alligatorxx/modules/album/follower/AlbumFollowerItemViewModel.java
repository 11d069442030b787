/*
 * Backs one follower row: it holds the follower being shown and turns row actions into model calls
 * and local broadcasts. visitUser broadcasts a visit action carrying the follower's public key.
 * publishAlbum and keepAlbumPrivate record the follower as the model's target, send its public key
 * to the model and, in the callback, broadcast a toast that names the user.
 * getPublishStatusMessage maps the follower's state to display text, and each of these methods
 * returns early when no follower or follower record is set.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;

public class AlbumFollowerItemViewModel extends ViewModel {
    @Inject
    AlbumFollowerModel albumFollowerModel;

    private AlbumFollowerUser albumFollowerUser;

    public AlbumFollowerItemViewModel() {
        // Each row instance builds its own component and receives the model from it.
        DaggerAlbumComponent.create().inject(this);
    }

    /**
     * フォロワーユーザーを設定します。
     * @param albumFollowerUser フォロワーユーザー
     */
    public void init(AlbumFollowerUser albumFollowerUser) {
        setAlbumFollowerUser(albumFollowerUser);
    }

    /**
     * ユーザー選択処理を行います。
     */
    public void visitUser() {
        if (albumFollowerUser == null || albumFollowerUser.albumFollower == null) return;

        Intent i = new Intent();
        i.setAction(Const.ACTION_ALBUM_USER_VISIT);
        // The receiver reads the key under the extra name public_key.
        i.putExtra("public_key", albumFollowerUser.albumFollower.getPublicKey());
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcastSync(i);
    }

    public AlbumFollowerUser getAlbumFollowerUser() {
        return albumFollowerUser;
    }

    public void setAlbumFollowerUser(AlbumFollowerUser albumFollowerUser) {
        this.albumFollowerUser = albumFollowerUser;
    }

    /**
     * アルバムを公開します。
     */
    public void publishAlbum() {
        if (albumFollowerUser == null || albumFollowerUser.albumFollower == null) return;

        final AlbumFollowerUser target = albumFollowerUser;
        // The target is recorded before the request is issued, so it is already set when the model
        // starts work.
        albumFollowerModel.setTargetAlbumFollowerUser(albumFollowerUser);
        albumFollowerModel.publishAlbum(albumFollowerUser.getAlbumFollower().getPublicKey(), new AlbumFollowerModel.PublishAlbumCallback() {
            @Override
            public void onPublished() {
                // アルバムの公開許可を出しましたTOASTを表示します。
                Intent i = new Intent();
                i.setAction(Const.ACTION_ALBUM_TOAST);
                // Uses the user bound when the request was made, so a later rebind of the holder
                // does not change the named user.
                i.putExtra("message", App.Companion.getInstance().getString(R.string.album_request_allowed, target.userWithProfileImage.user.getName()));
                LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcastSync(i);
            }
        });
    }

    /**
     * アルバムを非公開にします。
     */
    public void keepAlbumPrivate() {
        if (albumFollowerUser == null || albumFollowerUser.albumFollower == null) return;

        final AlbumFollowerUser target = albumFollowerUser;
        albumFollowerModel.setTargetAlbumFollowerUser(albumFollowerUser);
        // Follows the same sequence as publishAlbum, with the denial message sent in the callback
        // instead.
        albumFollowerModel.keepAlbumPrivate(albumFollowerUser.getAlbumFollower().getPublicKey(), new AlbumFollowerModel.KeepAlbumPrivateCallback() {
            @Override
            public void onMadePrivate() {
                // アルバムの公開許可を拒否しましたTOASTを表示します。
                Intent i = new Intent();
                i.setAction(Const.ACTION_ALBUM_TOAST);
                // target is the user bound when the request was made, not whichever user the
                // holder shows when the callback runs.
                i.putExtra("message", App.Companion.getInstance().getString(R.string.album_request_denied, target.userWithProfileImage.user.getName()));
                LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcastSync(i);
            }
        });
    }

    /**
     * アルバム公開状態を表すメッセージを取得します。
     * @return メッセージテキスト
     */
    public String getPublishStatusMessage() {
        // Returns empty text for an unbound row, such as a paged placeholder.
        if (albumFollowerUser == null || albumFollowerUser.albumFollower == null) return "";

        String str;

        AlbumStatus state = albumFollowerUser.albumFollower.getState();

        // For example, state REQUEST yields the pending-requests string; a null state would throw
        // NullPointerException at this switch.
        switch (state) {
            case OK:
                str = App.Companion.getInstance().getString(R.string.album_follower_status_shared);
                break;
            case NG:
                str = App.Companion.getInstance().getString(R.string.album_follower_status_not_sharing);
                break;
            case REQUEST:
                str = App.Companion.getInstance().getString(R.string.album_follower_status_pending_requests);
                break;
            default:
                throw new IncompatibleClassChangeError();
        }

        return str;
    }
}
