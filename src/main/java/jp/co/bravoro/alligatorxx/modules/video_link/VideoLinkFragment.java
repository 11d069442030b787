/*
 * Shows video-link categories as tabs over a view pager, with one page per category and a contact
 * page added at the end. On creation it clears the fragment-scoped VideoLinkViewModel and asks it
 * to load categories. Once the view exists it observes app status, video-link status and the
 * category list. Each category emission tears down and rebuilds the tabs, pager adapter and tab
 * listener, restores the last selected position from tabPosition, marks the shown tab read, then
 * drops both error observers and clears the parent's video-link badge. The focused root view
 * handles keys so Back closes the parent's drawer or asks to finish the app, and
 * VideoLinkListFragment calls getCurrentCategoryId to learn which page is visible.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.databinding.VideoLinkFragmentBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.FinishApplicationConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkStatus;
import jp.co.bravoro.alligatorxx.scene.app.fragment.ContentsFragment;

@AndroidEntryPoint
public class VideoLinkFragment extends Hilt_VideoLinkFragment {
    private VideoLinkFragmentBinding binding;
    private AppStatusViewModel appStatusViewModel;
    private VideoLinkViewModel videoLinkViewModel;
    private VideoLinkPagerAdapter pagerAdapter;

    /**
     * Both observers are kept as fields so that setCategoryTab can pass the same instances to
     * removeObserver; a new method reference there would not match the registered observer.
     */
    private final Observer<LiveDataEvent<AppState>> appStateObserver = this::showAppError;
    private final Observer<VideoLinkStatus> videoLinkStatusObserver = this::showVideoLinkError;
    /**
     * Index of the last selected tab, kept across category reloads within this fragment instance;
     * 0 selects the first tab on first display.
     */
    private int tabPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        videoLinkViewModel = new ViewModelProvider(this).get(VideoLinkViewModel.class);
        // clear then loadCategory run once per fragment instance, before any view exists; the
        // loaded list reaches the tabs later through observeCategory.
        videoLinkViewModel.clear();
        videoLinkViewModel.loadCategory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_link_fragment, container, false);
        binding.setViewModel(videoLinkViewModel);
        // A lifecycle owner lets LiveData expressions in the layout keep the bound views up to
        // date.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@Nonnull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root must be focusable in touch mode and hold focus, or its key listener would not
        // receive Back or any other key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((view1, i, keyEvent) -> {
            // The listener expects a ContentsFragment parent; with no parent every key is left
            // unhandled.
            ContentsFragment contentsFragment = (ContentsFragment) getParentFragment();
            if (contentsFragment == null) {
                return false;
            }
            // drawer が開いている場合は drawer を閉じる
            if (contentsFragment.isDrawerOpen()) {
                contentsFragment.closeDrawer();
                return true;
            }
            // バックキーが離されたらアプリ終了確認ダイアログを表示する
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return false;
                }
                DialogUtils.show(activity, FinishApplicationConfirmDialogFragment.class);
                return true;
            }
            // Back key-down events and all other keys pass through unhandled.
            return false;
        });

        // All three observe through the view lifecycle owner, so they end with the view and are
        // registered again for each new view.
        observeAppStatus();
        observeVideoLinkStatus();
        observeCategory();
    }

    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), appStateObserver);
    }

    private void showAppError(@Nullable LiveDataEvent<AppState> _appStatus) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A null content, which the code treats as nothing to show, ends here, and SUCCESS also
        // shows nothing.
        AppState appStatus = _appStatus.getContentIfNotHandled();
        if (appStatus == null) return;
        if (appStatus.equals(AppState.SUCCESS)) return;
        // Any other state opens the error dialog with the status code and induction URL held by
        // the view model; resetError is called only after the dialog has been requested.
        DialogUtils.showAppError(
                activity,
                appStatus,
                appStatusViewModel.getStatusCode(),
                appStatusViewModel.getInductionUrl(),
                this
        );
        appStatusViewModel.resetError();
    }

    private void observeVideoLinkStatus() {
        videoLinkViewModel.getVideoLinkStatus().observe(getViewLifecycleOwner(), videoLinkStatusObserver);
    }

    private void showVideoLinkError(@Nullable VideoLinkStatus videoLinkStatus) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only FAILURE opens the connection-failure dialog; null and every other status are
        // ignored.
        if (videoLinkStatus != VideoLinkStatus.FAILURE) {
            return;
        }
        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }

    private void observeCategory() {
        // Every emission of the category list, including repeat deliveries to a new view, runs
        // setCategoryTab.
        videoLinkViewModel.getCategory().observe(getViewLifecycleOwner(), this::setCategoryTab);
    }

    /**
     * Tabs and pages are rebuilt from scratch on every emission. The contact entry is appended to
     * a copy, since a recreated view is handed the same retained list again.
     */
    public void setCategoryTab(List<VideoLinkCategory> categories) {
        // リスナーの再作成による重複処理を回避する為に初期化を行う
        binding.tabLayout.clearOnTabSelectedListeners();

        // タブ付け替えの都度、全タブと全ページをクリアして作り直す
        binding.tabLayout.removeAllTabs();
        binding.viewPager.setAdapter(null);
        binding.tabLayout.setupWithViewPager(null);

        // お問い合せタブを表示する為、疑似的にカテゴリ表記に見せる
        categories = new ArrayList<>(categories);
        // The contact entry always comes last; with three loaded categories there are four tabs
        // and the contact page sits at index 3.
        categories.add(createContactCategory());

        // markAsRead later resets a tab's text from the adapter's category at the same index, so
        // tab order and list order must stay equal.
        for(VideoLinkCategory videoLinkCategory: categories) {
            binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(videoLinkCategory.getName())
            );
        }

        // Pages are created under the child fragment manager, which makes this fragment their
        // parent; VideoLinkListFragment relies on that when it calls getParentFragment.
        pagerAdapter = new VideoLinkPagerAdapter(getChildFragmentManager(), categories);
        binding.viewPager.setAdapter(pagerAdapter);
        // 最終選択位置のページを表示する
        binding.viewPager.setCurrentItem(tabPosition);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The listener is attached only after linking the tab layout, so the selection made while
        // linking does not reach it; the restored tab is marked read explicitly below.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // タブ選択時に最終選択位置を保持
                tabPosition = tab.getPosition();
                // markAsRead reads pagerAdapter, so it depends on the adapter assigned above.
                markAsRead(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // 最終選択位置のタブを既読にする
        TabLayout.Tab tabAt = binding.tabLayout.getTabAt(tabPosition);
        if (tabAt != null) {
            markAsRead(tabAt);
        }

        // Video link タブが生成が終わった時点で、一先ず リスナー は解放する
        appStatusViewModel.getAppStatusLiveData().removeObserver(appStateObserver);
        videoLinkViewModel.getVideoLinkStatus().removeObserver(videoLinkStatusObserver);
        // 動画リンクのバッジを外す
        detachVideoLinkBadge();
    }

    @NonNull
    private VideoLinkCategory createContactCategory() {
        VideoLinkCategory categorySeq = new VideoLinkCategory();
        categorySeq.setId(-1);
        categorySeq.setName(getString(R.string.video_link_contact));
        categorySeq.setPriority(Integer.MAX_VALUE);
        categorySeq.setVideoLinkCount(0);
        return categorySeq;
    }

    private int getCurrentPagerItem() {
        return binding.viewPager.getCurrentItem();
    }

    /**
     * Needs setCategoryTab to have run, since pagerAdapter is null before the first category
     * emission; while the contact page is shown this returns -1.
     */
    public int getCurrentCategoryId() {
        return pagerAdapter.getCategory(getCurrentPagerItem()).getId();
    }

    /**
     * Does nothing when there is no parent fragment; otherwise it delegates to ContentsFragment.
     */
    public void detachVideoLinkBadge() {
        ContentsFragment contentsFragment = (ContentsFragment) getParentFragment();
        if (contentsFragment == null) {
            return;
        }
        contentsFragment.detachVideoLinkBadge();
    }

    private void markAsRead(TabLayout.Tab tab) {
        // Looks the category up by tab position, which matches the adapter index because both are
        // built from the same list.
        int position = tab.getPosition();
        VideoLinkCategory categorySeq =  pagerAdapter.getCategory(position);
        // タブ再作成する場合はタイトルを付け替える
        tab.setText(categorySeq.getName());

        // 未読の動画がある場合のみ既読にする
        if (categorySeq.getVideoLinkCount() > 0) {
            videoLinkViewModel.markAsRead(categorySeq);
        }
    }
}
