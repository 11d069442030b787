/*
 * Shows paged follow rows in a RecyclerView, each row bound through its own
 * AlbumFollowItemViewModel. Diffing treats rows with equal public keys as the same row and redraws
 * one only when its follow state changes.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.AlbumFollowListItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;

public class AlbumFollowAdapter extends PagedListAdapter<AlbumFollowUser, RecyclerView.ViewHolder> {

	@Inject
	public AlbumFollowAdapter() {
		super(new DiffUtil.ItemCallback<AlbumFollowUser>() {
			@Override
			public boolean areItemsTheSame(@NonNull AlbumFollowUser oldItem, @NonNull AlbumFollowUser newItem) {
				// Identity is the follow's public key, so a row whose key is unchanged keeps its
				// holder across list updates.
				return oldItem.albumFollow.getPublicKey().equals(newItem.albumFollow.getPublicKey());
			}

			@Override
			public boolean areContentsTheSame(@NonNull AlbumFollowUser oldItem, @NonNull AlbumFollowUser newItem) {
				// Only state is compared; a change in any other field of the row does not trigger
				// a rebind.
				return oldItem.albumFollow.getState().equals(newItem.albumFollow.getState());
			}
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final AlbumFollowListItemBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()), R.layout.album_follow_list_item, parent, false);
		// Each holder gets its own item view model, kept for the holder's whole life and reused on
		// every bind.
		return new FollowViewHolder(binding, new AlbumFollowItemViewModel());
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		FollowViewHolder vh = (FollowViewHolder) holder;
		vh.binding.setViewModel(vh.albumFollowItemViewModel);
		AlbumFollowUser albumFollowUser = getItem(position);
		vh.albumFollowItemViewModel.init(albumFollowUser);
		// Applies the new bindings at once so a recycled row does not show the previous item until
		// the next frame.
		vh.binding.executePendingBindings();

	}

	public static class FollowViewHolder extends RecyclerView.ViewHolder {
		AlbumFollowItemViewModel albumFollowItemViewModel;
		AlbumFollowListItemBinding binding;

		public FollowViewHolder(AlbumFollowListItemBinding binding, AlbumFollowItemViewModel albumFollowItemViewModel) {
			super(binding.getRoot());
			this.binding = binding;
			this.albumFollowItemViewModel = albumFollowItemViewModel;
		}
	}
}
