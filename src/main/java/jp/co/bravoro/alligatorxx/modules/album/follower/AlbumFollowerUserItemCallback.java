/*
 * Lets DiffUtil match follower rows by the public key of their albumFollower, and treat a row as
 * unchanged when its follower state is equal; no other field is compared for redraws.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;

public class AlbumFollowerUserItemCallback extends DiffUtil.ItemCallback<AlbumFollowerUser> {
    @Override
    public boolean areItemsTheSame(@NonNull AlbumFollowerUser oldUser, @NonNull AlbumFollowerUser newUser) {
        return oldUser.albumFollower.getPublicKey().equals(newUser.albumFollower.getPublicKey());
    }

    @Override
    public boolean areContentsTheSame(@NonNull AlbumFollowerUser oldUser, @NonNull AlbumFollowerUser newUser) {
        return oldUser.albumFollower.getState().equals(newUser.albumFollower.getState());
    }
}
