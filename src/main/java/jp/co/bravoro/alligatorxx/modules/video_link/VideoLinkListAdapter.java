/*
 * Feeds a paged RecyclerView of Video items and supplies sticky section headers for them. Each
 * item is either a pickup or a regular video; getItemViewType and getHeaderId map that flag to the
 * same two constants, so a run of same-kind items shares one header titled from the pickup or
 * new-videos string. The diff callback matches rows by id and treats them as unchanged while the
 * video URL stays equal. Every view holder pairs a binding with its own item view model, which
 * onBindViewHolder refills for each item.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.PickupVideoItemBinding;
import jp.co.bravoro.alligatorxx.databinding.VideoHeaderBinding;
import jp.co.bravoro.alligatorxx.databinding.VideoItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;

public class VideoLinkListAdapter extends PagedListAdapter<Video, RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * These values serve as both view types and header ids, and onBindHeaderViewHolder picks the
     * header title by switching on them.
     */
    public static final int VIDEO = 10001;
    public static final int PICKUP = 10002;

    @Inject
    public VideoLinkListAdapter() {
        super(new DiffUtil.ItemCallback<Video>() {
            @Override
            public boolean areItemsTheSame(@NonNull Video oldItem, @NonNull Video newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Video oldItem, @NonNull Video newItem) {
                // Contents are compared only by video URL, so a video whose other fields change
                // but whose URL stays the same is not rebound.
                return oldItem.getVideoUrl().equals(newItem.getVideoUrl());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIDEO: {
                VideoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.video_item, parent, false);
                // A view model is created once per holder and reused; each bind calls init with
                // the new item rather than making a new one.
                VideoItemViewModel videoItemViewModel = new VideoItemViewModel();
                viewHolder = new VideoViewHolder(binding, videoItemViewModel);
                break;
            }
            case PICKUP: {
                PickupVideoItemBinding pickupVideoItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pickup_video_item, parent, false);
                PickupVideoItemViewModel pickupVideoItemViewModel = new PickupVideoItemViewModel();
                viewHolder = new PickupVideoViewHolder(pickupVideoItemBinding, pickupVideoItemViewModel);
                break;
            }
            default:
                // Any other view type throws, including the -1 that getItemViewType returns for an
                // unloaded item.
                throw new RuntimeException("Unknown viewType. viewType = " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read from the current item, and -1 matches no case, so an unloaded position
        // binds nothing.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIDEO: {
                VideoViewHolder videoViewHolder = ((VideoViewHolder) holder);
                videoViewHolder.binding.setViewModel(videoViewHolder.videoItemViewModel);

                Video video = getItem(position);
                videoViewHolder.videoItemViewModel.init(video);
                // Applies the bound values at once, so the reused row shows the new video in the
                // same layout pass.
                videoViewHolder.binding.executePendingBindings();
                break;
            }
            case PICKUP: {
                PickupVideoViewHolder pickupVideoViewHolder = ((PickupVideoViewHolder) holder);
                pickupVideoViewHolder.binding.setViewModel(pickupVideoViewHolder.pickupVideoItemViewModel);

                Video pickup = getItem(position);
                pickupVideoViewHolder.pickupVideoItemViewModel.setPickupVideo(pickup);
                pickupVideoViewHolder.binding.executePendingBindings();
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Video video = getItem(position);
        if (video == null) {
            // getItem yields null for a paged position that is not loaded yet, and -1 marks it.
            return -1;
        }
        return video.isPickup() ? PICKUP : VIDEO;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public long getHeaderId(int position) {
        // 範囲外の位置にはヘッダーを付けない
        if (position >= getItemCount()) {
            return -1;
        }

        Video video = getItem(position);
        if (video == null) {
            return -1;
        }
        return video.isPickup() ? PICKUP : VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        VideoHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.video_header,
                parent,
                false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder)viewHolder;

        String headerTitle;
        long headerId = getHeaderId(position);
        // The cast keeps the value, since header ids are only -1, VIDEO or PICKUP; -1 takes the
        // default branch and gets an empty title.
        switch ((int) headerId) {
            case VIDEO:
                // Header titles come from the App singleton's context rather than from the parent
                // view's context.
                headerTitle = App.getInstance().getContext().getString(R.string.new_videos);
                break;
            case PICKUP:
                headerTitle = App.getInstance().getContext().getString(R.string.pickup);
                break;
            default:
                headerTitle = "";
        }
        headerViewHolder.binding.setHeaderTitle(headerTitle);

        headerViewHolder.binding.executePendingBindings();
    }


    /**
     * Fields are package-private so the adapter's bind methods read the binding and view model
     * directly.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoItemBinding binding;
        VideoItemViewModel videoItemViewModel;
        public VideoViewHolder(@NonNull VideoItemBinding binding, VideoItemViewModel videoItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.videoItemViewModel = videoItemViewModel;
        }
    }

    public static class PickupVideoViewHolder extends RecyclerView.ViewHolder {
        PickupVideoItemBinding binding;
        PickupVideoItemViewModel pickupVideoItemViewModel;

        public PickupVideoViewHolder(@NonNull PickupVideoItemBinding binding, PickupVideoItemViewModel videoItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.pickupVideoItemViewModel = videoItemViewModel;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        VideoHeaderBinding binding;

        HeaderViewHolder(@Nonnull VideoHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
