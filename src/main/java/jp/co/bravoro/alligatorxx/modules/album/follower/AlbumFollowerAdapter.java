/*
 * Shows paged follower users in a RecyclerView, each row an inflated data-binding layout paired
 * with its own item view model. The diff callback identifies rows by the follower's public key and
 * treats them as changed only when the follower state differs. Binding attaches the row's view
 * model, loads the current item into it and flushes the bindings at once.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.AlbumFollowerListItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;

public class AlbumFollowerAdapter extends PagedListAdapter<AlbumFollowerUser, RecyclerView.ViewHolder> {
    @Inject
    public AlbumFollowerAdapter() {
        super(new DiffUtil.ItemCallback<AlbumFollowerUser>() {
            @Override
            public boolean areItemsTheSame(@NonNull AlbumFollowerUser oldItem, @NonNull AlbumFollowerUser newItem) {
                // Equal public keys mean the same row, so a state change updates that row in place
                // instead of removing one row and inserting another.
                return oldItem.albumFollower.getPublicKey().equals(newItem.albumFollower.getPublicKey());
            }

            @Override
            public boolean areContentsTheSame(@NonNull AlbumFollowerUser oldItem, @NonNull AlbumFollowerUser newItem) {
                // Only state is compared: two items with the same key and state count as equal, so
                // changes to other fields alone do not rebind the row.
                return oldItem.albumFollower.getState().equals(newItem.albumFollower.getState());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlbumFollowerListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.album_follower_list_item,
                parent,
                false
        );

        // Each holder gets its own item view model, created once here and reused every time the
        // holder is rebound.
        return new FollowerViewHolder(binding, new AlbumFollowerItemViewModel());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowerViewHolder followerViewHolder = (FollowerViewHolder) holder;
        followerViewHolder.binding.setViewModel(followerViewHolder.albumFollowerItemViewModel);

        // getItem can return null while a paged placeholder is shown; init then stores null and
        // the item view model's methods return early on it.
        AlbumFollowerUser followUser = getItem(position);
        followerViewHolder.albumFollowerItemViewModel.init(followUser);

        // executePendingBindings applies the new values now, so a recycled row does not briefly
        // show the previous user's data.
        followerViewHolder.binding.executePendingBindings();
    }

    public static class FollowerViewHolder extends RecyclerView.ViewHolder {
        AlbumFollowerListItemBinding binding;
        AlbumFollowerItemViewModel albumFollowerItemViewModel;

        public FollowerViewHolder(AlbumFollowerListItemBinding binding, AlbumFollowerItemViewModel albumFollowerItemViewModel) {
            super(binding.getRoot());

            this.binding = binding;
            this.albumFollowerItemViewModel = albumFollowerItemViewModel;
        }
    }
}
