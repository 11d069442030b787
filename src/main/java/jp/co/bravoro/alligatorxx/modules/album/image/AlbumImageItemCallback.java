/*
 * Tells the diffing adapter how to match album images: an equal image number means the same row,
 * and that row is redrawn only when its file name has changed.
 */
package jp.co.bravoro.alligatorxx.modules.album.image;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;

public class AlbumImageItemCallback extends  DiffUtil.ItemCallback<AlbumImage>{
    @Override
    public boolean areItemsTheSame(@NonNull AlbumImage oldItem, @NonNull AlbumImage newItem) {
        return oldItem.getImageNumber() == newItem.getImageNumber();
    }

    @Override
    public boolean areContentsTheSame(@NonNull AlbumImage oldItem, @NonNull AlbumImage newItem) {
        return oldItem.getFileName().equals(newItem.getFileName());
    }
}
