/*
 * Lets DiffUtil match followed-user rows by the public key of their albumFollow, and treat a row
 * as unchanged when its follow state is equal; no other field is compared.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;

public class AlbumFollowUserItemCallback extends DiffUtil.ItemCallback<AlbumFollowUser> {
    @Override
    public boolean areItemsTheSame(@NonNull AlbumFollowUser oldUser, @NonNull AlbumFollowUser newUser) {
        return oldUser.albumFollow.getPublicKey().equals(newUser.albumFollow.getPublicKey());
    }

    @Override
    public boolean areContentsTheSame(@NonNull AlbumFollowUser oldUser, @NonNull AlbumFollowUser newUser) {
        return oldUser.albumFollow.getState().equals(newUser.albumFollow.getState());
    }
}
