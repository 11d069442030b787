/*
 * Displays album images in a RecyclerView list whose changes are worked out by the supplied diff
 * callback. Each row gets its own AlbumItemViewModel, which is created with the view holder and
 * rebound on every bind. A bind looks up the image by a one-based image number taken from the row
 * position, so a row still renders when no image with that number is in the list.
 */
package jp.co.bravoro.alligatorxx.modules.album.image;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.AlbumImageItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;

public class AlbumAdapter extends ListAdapter<AlbumImage, AlbumAdapter.AlbumImageViewHolder> {
    public AlbumAdapter(@NonNull DiffUtil.ItemCallback<AlbumImage> diffCallback) {
        super(diffCallback);
    }
    @NonNull
    @Override
    public AlbumImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AlbumImageItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.album_image_item,
                parent,
                false);
        // One view model per holder is kept for the holder's life, and onBindViewHolder replaces
        // the image it carries each time.
        AlbumItemViewModel viewModel = new AlbumItemViewModel();
        return new AlbumImageViewHolder(binding, viewModel);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumImageViewHolder holder, int position) {
        // Positions are zero-based and image numbers are one-based, so row 0 asks for image 1 and
        // row 2 asks for image 3.
        holder.viewModel.setAlbumImage(findItem(position + 1));
        holder.binding.setViewModel(holder.viewModel);
        // Applies the new binding immediately instead of on the next frame, so a recycled view
        // shows its new image before it is laid out.
        holder.binding.executePendingBindings();
    }

    public static class AlbumImageViewHolder extends RecyclerView.ViewHolder {
        AlbumImageItemBinding binding;
        AlbumItemViewModel viewModel;

        public AlbumImageViewHolder(@NonNull AlbumImageItemBinding binding, AlbumItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }

    /**
     * Scans the current list for the first image with the given number. When none matches, it
     * returns a new AlbumImage carrying only that number, so the result is never null.
     */
    public AlbumImage findItem(int imageNumber) {
        for(AlbumImage albumImage : getCurrentList()) {
            if(albumImage.getImageNumber() != imageNumber) continue;
            return albumImage;
        }
        AlbumImage albumImage = new AlbumImage();
        albumImage.setImageNumber(imageNumber);
        return albumImage;
    }
}
