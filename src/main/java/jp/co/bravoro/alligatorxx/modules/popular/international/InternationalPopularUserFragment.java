/*
 * Shows the international popular-user list and reacts to its view model's live data. onCreate
 * injects the adapter and gets both view models from a fragment-scoped ViewModelProvider, and
 * onCreateView inflates the layout and binds the list view model. onViewCreated sets up the
 * RecyclerView and starts watching the popular status. Each onResume calls init and then replaces
 * five observers, which submit list pages, open user pages, stop the refresh spinner, scroll the
 * list and show app error dialogs. The observer lambdas use binding, which onCreateView sets
 * before any of them is added.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.InternationalPopularBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularStatus;

@AndroidEntryPoint
public class InternationalPopularUserFragment extends Hilt_InternationalPopularUserFragment{
    /**
     * Shared by the list and its sticky header decoration, so both read the same rows; filled in
     * onCreate before onViewCreated hands it to the RecyclerView.
     */
    @Inject
    InternationalPopularUserAdapter adapter;
    private AppStatusViewModel appStatusViewModel;
    private InternationalPopularUserViewModel internationalPopularUserViewModel;
    private InternationalPopularBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerPopularComponent.create().inject(this);
        // Scoped to this fragment, so the same view model instances are returned again after the
        // view is rebuilt.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        internationalPopularUserViewModel = new ViewModelProvider(this)
                .get(InternationalPopularUserViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.international_popular, container, false);
        binding.setViewModel(internationalPopularUserViewModel);
        // Lets layout expressions that read LiveData update the views only while the view is
        // alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        // Without an activity, the list is left unset and the popular status is not observed.
        if (activity == null) {
            return;
        }

        binding.list.setAdapter(adapter);
        // The decoration takes header ids and header views from the adapter's getHeaderId and
        // header holder methods.
        binding.list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        // 縦方向の区切り線
        binding.list.addItemDecoration(new DividerItemDecoration(activity, 1));
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        // Observed once per view, not on every resume: the status keeps its last value, and a new
        // observer would be handed a past FAILURE again and reopen the dialog.
        observePopularStatus();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view model is initialised before the observers below are attached. Every observer
        // uses the view lifecycle, so each one stops when the view is destroyed.
        internationalPopularUserViewModel.init();
        // Removing first keeps repeated resumes from stacking observers, which would otherwise run
        // each update once per resume.
        appStatusViewModel.getAppStatusLiveData().removeObservers(getViewLifecycleOwner());
        internationalPopularUserViewModel.getInternationalPopularUsers().removeObservers(getViewLifecycleOwner());
        internationalPopularUserViewModel.getVisitUser().removeObservers(getViewLifecycleOwner());
        internationalPopularUserViewModel.getIsLoading().removeObservers(getViewLifecycleOwner());
        internationalPopularUserViewModel.getSmoothScrollPosition().removeObservers(getViewLifecycleOwner());
        // A newly added observer is handed the current value at once. The status and visit-user
        // observers read it through getContentIfNotHandled and act only on a non-null result.
        observeAppStatus();
        observeInternationalPopularUsers();
        observeTargetKey();
        observeIsLoading();
        observeSmoothScroll();
    }

    /**
     * アプリステータス監視
     */
    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), event -> {
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            final AppState appState = event.getContentIfNotHandled();
            // Null and SUCCESS show nothing. Any other state shows an error dialog with the status
            // code and getInductionUrl value, and resetError is called after it.
            if (appState != null && !appState.equals(AppState.SUCCESS)) {
                DialogUtils.showAppError(
                        activity,
                        appState,
                        appStatusViewModel.getStatusCode(),
                        appStatusViewModel.getInductionUrl(),
                        this);
                appStatusViewModel.resetError();
            }
        });
    }

    /**
     * ポップユーザーステータス監視
     */
    private void observePopularStatus() {
        internationalPopularUserViewModel.getPopularStatus().observe(getViewLifecycleOwner(), this::showConnectionFailureDialog);
    }

    /**
     * 接続失敗ダイアログ表示
     * @param popularStatus ポップユーザーステータス
     */
    private void showConnectionFailureDialog(PopularStatus popularStatus) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Only FAILURE opens the dialog; any other status, null included, is ignored.
        if (popularStatus != PopularStatus.FAILURE) {
            return;
        }
        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }

    /**
     * 人気ユーザー監視
     */
    private void observeInternationalPopularUsers() {
        internationalPopularUserViewModel.getInternationalPopularUsers().observe(getViewLifecycleOwner(), internationalPopularUser -> {
            // A null or empty list is skipped, so the rows already shown stay in place.
            if (CollectionUtils.isEmpty(internationalPopularUser)) {
                return;
            }

            // The callback runs once the new list has been applied. It then tells each sticky
            // header decoration to drop its cached headers, so they are rebuilt from the new rows.
            adapter.submitList(internationalPopularUser, () -> {
                // The decoration is not kept in a field, so it is found by scanning every
                // decoration on the list.
                int count = binding.list.getItemDecorationCount();
                for (int i = 0; i < count; i++) {
                    RecyclerView.ItemDecoration itemDecoration = binding.list.getItemDecorationAt(i);
                    if (itemDecoration instanceof StickyRecyclerHeadersDecoration) {
                        ((StickyRecyclerHeadersDecoration) itemDecoration).invalidateHeaders();
                    }
                }
            });
        });
    }

    /**
     * 対象キー監視
     */
    private void observeTargetKey() {
        internationalPopularUserViewModel.getVisitUser().observe(getViewLifecycleOwner(), event -> {
            String targetKey = event.getContentIfNotHandled();
            // Null or empty keys do not open a page.
            if (TextUtils.isEmpty(targetKey)) {
                return;
            }

            Utils.openUserPage(getActivity(), targetKey);
        });
    }

    /**
     * 読み込み中監視
     */
    private void observeIsLoading() {
        internationalPopularUserViewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // Only false stops the refresh indicator; true and null leave it as it is.
            if (isLoading != null && !isLoading) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * スムーズスクロール監視
     */
    private void observeSmoothScroll() {
        internationalPopularUserViewModel.getSmoothScrollPosition().observe(getViewLifecycleOwner(), position -> {
            // The value must be non-null, since it is unboxed to an int for the scroll call.
            binding.list.smoothScrollToPosition(position);
        });
    }
}
