/*
 * Lets DiffUtil compare video link rows. Identity is the numeric id, and a row counts as unchanged
 * while its video URL string is equal, so other field changes cause no rebind.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;

public class VideoItemCallBack extends DiffUtil.ItemCallback<Video> {

    @Override
    public boolean areItemsTheSame(@NonNull Video oldItem, @NonNull Video newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull Video oldItem, @NonNull Video newItem) {
        return oldItem.getVideoUrl().equals(newItem.getVideoUrl());
    }
}
