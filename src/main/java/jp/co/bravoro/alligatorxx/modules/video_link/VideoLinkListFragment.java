/*
 * Shows one category's videos as a paged list with sticky pickup and new-video headers, serving as
 * a page inside VideoLinkFragment. Its category id comes from the required "category_id" argument.
 * Each new view registers observers for app status, video-link status, loading and smooth
 * scrolling, while the videos observer moves on every resume because init replaces the videos
 * LiveData. Error dialogs appear only while isForeground finds that this page's category is the
 * one the parent pager shows. Static binding adapters format thumbnails, the duration or live
 * badge, and the published date for list rows.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.databinding.VideoListFragmentBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.video_link.DaggerVideoLinkComponent;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkStatus;

import org.apache.commons.lang3.StringUtils;

@AndroidEntryPoint
public class VideoLinkListFragment extends Hilt_VideoLinkListFragment {
    @Inject VideoLinkListAdapter videoLinkListAdapter;

    private int videoLinkCategoryId;
    private VideoListFragmentBinding binding;
    private AppStatusViewModel appStatusViewModel;
    private VideoLinkListViewModel videoLinkListViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        // Built with new instead of ViewModelProvider, so it belongs to this fragment instance
        // alone and is not kept when the fragment is recreated.
        videoLinkListViewModel = new VideoLinkListViewModel();
        DaggerVideoLinkComponent.create().inject(this);
        Bundle args = getArguments();
        // Missing arguments fail at once; a missing key inside them yields Bundle.getInt's default
        // of 0.
        if (args == null) {
            throw new RuntimeException("getArguments() is null");
        }
        videoLinkCategoryId = args.getInt("category_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_list_fragment, container, false);
        binding.setViewModel(videoLinkListViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@Nonnull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeAppStatus();
        observeVideoLinkStatus();
        observeLoading();
        observeSmoothScroll();

        // With no activity, the RecyclerView is left without an adapter, decorations or a layout
        // manager.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        binding.recyclerView.setAdapter(videoLinkListAdapter);
        // The sticky header decoration reads header ids and header views from the adapter;
        // observeVideos finds it again among the decorations to invalidate it.
        binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(videoLinkListAdapter));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), _appStatus -> {
            // A hidden page returns before calling getContentIfNotHandled, so the event is left
            // unconsumed.
            if (!isForeground()) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            AppState appStatus = _appStatus.getContentIfNotHandled();
            if (appStatus == null) return;
            if (appStatus.equals(AppState.SUCCESS)) return;
            DialogUtils.showAppError(
                    activity,
                    appStatus,
                    appStatusViewModel.getStatusCode(),
                    appStatusViewModel.getInductionUrl(),
                    this
            );
            appStatusViewModel.resetError();
        });
    }

    private void observeVideoLinkStatus() {
        // Both this observer and showVideoLinkError check isForeground, so a hidden page never
        // opens the failure dialog.
        videoLinkListViewModel.getVideoLinkStatus().observe(getViewLifecycleOwner(), videoLinkStatus -> {
            if (!isForeground()) {
                return;
            }
            showVideoLinkError(videoLinkStatus);
        });
    }

    private boolean isForeground() {
        // No parent, or a parent that is not VideoLinkFragment, counts as foreground.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return true;
        }

        if (parentFragment instanceof VideoLinkFragment) {
            // For example, a page for category 5 while the pager shows category 7 gives false; the
            // shown contact page reports -1.
            int pagerCategoryId = ((VideoLinkFragment)parentFragment).getCurrentCategoryId();
            if (videoLinkCategoryId != pagerCategoryId) {
                return false;
            }
        }
        return true;
    }

    private void showVideoLinkError(VideoLinkStatus videoLinkStatus) {
        if (!isForeground()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (videoLinkStatus != VideoLinkStatus.FAILURE) {
            return;
        }
        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }

    private void observeVideos() {
        videoLinkListViewModel.getVideos().observe(getViewLifecycleOwner(), videos -> {
            // A null or empty list is ignored, so the adapter keeps showing whatever it had
            // before.
            if (CollectionUtils.isEmpty(videos)) {
                return;
            }
            // Runs after the new list is committed; the sticky headers are invalidated so cached
            // headers are redrawn for the changed items, and every decoration is checked because
            // no reference to the sticky one is kept.
            videoLinkListAdapter.submitList(videos, () -> {
                int itemDecorationCount = binding.recyclerView.getItemDecorationCount();
                for (int i = 0; i < itemDecorationCount; i++) {
                    RecyclerView.ItemDecoration itemDecoration = binding.recyclerView.getItemDecorationAt(i);
                    if (itemDecoration instanceof StickyRecyclerHeadersDecoration) {
                        ((StickyRecyclerHeadersDecoration) itemDecoration).invalidateHeaders();
                    }
                }
            });
        });
    }

    private void observeLoading() {
        videoLinkListViewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // Only a false value stops the pull-to-refresh spinner; true and null leave it as it
            // is.
            if (isLoading == null) return;
            if (isLoading) return;
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void observeSmoothScroll() {
        // Every emitted position scrolls the list with animation to that index.
        videoLinkListViewModel.getSmoothScrollPosition().observe(getViewLifecycleOwner(), position -> binding.recyclerView.smoothScrollToPosition(position));
    }

    /**
     * Null or empty URLs clear the view's image and return early.
     */
    @BindingAdapter("thumbnail_url")
    public static void bindThumbnail(ImageView imageView, String profileUrl) {
        if (StringUtils.isEmpty(profileUrl)) {
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        // Image.buildURL turns the stored value into the address that Picasso loads into the view.
        Picasso.get().load(Image.buildURL("video-link", profileUrl)).into(imageView);
    }

    /**
     * Null and NONE show the duration on the normal background, UPCOMING shows the live label on
     * the normal background, and LIVE shows it on the live background; any other value leaves the
     * view as it was.
     */
    @BindingAdapter(value = {"duration", "live_state"})
    public static void bindTimeStatus(TextView timeStatus, String duration, LiveState liveState) {
        // live_stateはnullが設定されるパターンがある
        if (liveState == null) {
            timeStatus.setText(duration);
            timeStatus.setBackground(AppCompatResources.getDrawable(App.getInstance().getContext(), R.drawable.time_status_background));
            timeStatus.setTextColor(App.getInstance().getColor(R.color.white));
            return;
        }

        switch (liveState) {
            case NONE: {
                timeStatus.setText(duration);
                timeStatus.setBackground(AppCompatResources.getDrawable(App.getInstance().getContext(), R.drawable.time_status_background));
                timeStatus.setTextColor(App.getInstance().getColor(R.color.white));
                break;
            }
            case UPCOMING: {
                timeStatus.setText(App.getInstance().getContext().getResources().getString(R.string.live));
                timeStatus.setBackground(AppCompatResources.getDrawable(App.getInstance().getContext(), R.drawable.time_status_background));
                timeStatus.setTextColor(App.getInstance().getColor(R.color.white));
                break;
            }
            case LIVE: {
                timeStatus.setText(App.getInstance().getContext().getResources().getString(R.string.live));
                timeStatus.setBackground(AppCompatResources.getDrawable(App.getInstance().getContext(), R.drawable.live_status_background));
                timeStatus.setTextColor(App.getInstance().getColor(R.color.white));
                break;
            }
            default:
        }
    }

    /**
     * Null and NONE show the published date, UPCOMING shows the scheduled start instead, LIVE
     * hides the view, and any other value shows empty text.
     */
    @BindingAdapter(value = {"published_at", "scheduled_start_at", "live_state"})
    public static void bindPublishedAt(TextView publishedAt, String publishedDate, String scheduledStartDate, LiveState liveState) {
        // Visibility is reset first because a recycled view may still be hidden from an earlier
        // LIVE row.
        publishedAt.setVisibility(View.VISIBLE);
        if (liveState != null) {
            switch (liveState) {
                case NONE: {
                    break;
                }
                case UPCOMING: {
                    publishedDate = scheduledStartDate;
                    break;
                }
                case LIVE: {
                    publishedDate = "";
                    publishedAt.setVisibility(View.GONE);
                    break;
                }
                default:
                    publishedDate = "";
            }
        }
        publishedAt.setText(publishedDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Initialisation happens on every resume. It replaces the videos LiveData, so the videos
        // observer moves to the new one; the other observers are registered once in onViewCreated.
        videoLinkListViewModel.getVideos().removeObservers(getViewLifecycleOwner());
        // init receives the category id read in onCreate, so every resume reloads this page's
        // list.
        videoLinkListViewModel.init(videoLinkCategoryId);
        observeVideos();
    }
}
