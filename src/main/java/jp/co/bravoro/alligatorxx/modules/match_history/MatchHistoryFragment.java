/*
 * Shows the match history as a grouped grid with sticky section headers and turns view-model
 * events into navigation, snackbars, dialogs and scrolling. onCreate gets both view models scoped
 * to this fragment and injects the adapter. onCreateView inflates the data-binding layout and
 * hands both view models to it. onViewCreated then sets the adapter, layout manager and header
 * decoration in that order, and subscribes to LiveData with the view's lifecycle. Most observers
 * unwrap an event with getContentIfNotHandled and do nothing when it yields null.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.StickyRecyclerGridHeadersDecoration;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryBinding;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.common.GroupGridLayoutManager;
import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationDialogFragment;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingDialogFragment;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

public class MatchHistoryFragment extends Fragment {

    /**
     * Filled by the injection in onCreate. It is shared by the grid's span lookup, the header
     * decoration and the list observer, so it must be set before onViewCreated runs.
     */
    @Inject
    MatchHistoryAdapter adapter;
    private @Nullable
    MatchHistoryBinding binding;
    private @Nullable
    MatchHistoryViewModel matchHistoryViewModel;
    private @Nullable
    DeprecatedAdvertisementViewModel advertisementViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive view
        // recreation while the binding and observers are rebuilt each time.
        matchHistoryViewModel = new ViewModelProvider(this).get(MatchHistoryViewModel.class);
        advertisementViewModel = new ViewModelProvider(this).get(DeprecatedAdvertisementViewModel.class);

        // Injection must precede onViewCreated, because initRecyclerViewAdapter and the span
        // lookup read the adapter field.
        DaggerMatchHistoryComponent.create().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding(inflater, container);
        // initBinding has just assigned binding, so it is non-null here.
        return binding.getRoot();
    }

    private void initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.match_history, container, false);
        binding.setMatchHistoryViewModel(matchHistoryViewModel);
        binding.setAdvertisementViewModel(advertisementViewModel);
        // With a lifecycle owner set, LiveData expressions in the layout refresh the views as
        // values change.
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initItemDecoration reads the span count from the layout manager set by
        // initLayoutManager. If there was no context, no layout manager exists and the decoration
        // step returns early.
        initRecyclerViewAdapter();
        initLayoutManager();
        initItemDecoration();
        observeLiveData();
    }

    private void initRecyclerViewAdapter() {
        binding.recyclerView.setAdapter(adapter);
    }

    private void initLayoutManager() {
        Context context = getContext();

        if (context == null) return;

        int columnCount = MatchHistoryAdapter.getColumnCount();
        binding.recyclerView.setLayoutManager(new GroupGridLayoutManager(context, columnCount, new GroupGridLayoutManager.SpanSizeLookup() {
            @Override
            public boolean isItemInGroup(int position) {
                // A position counts as part of a group only when its adapter view type is 10001;
                // every other type is treated as outside any group.
                return adapter.getItemViewType(position) == 10001;
            }

            @Override
            public boolean isLastItemInGroup(int position) {
                return adapter.isLastItemInSection(position);
            }

            @Override
            public String getBeforeItemCountKey(int position) {
                // The header id, as a string, keys the layout manager's stored item counts, so all
                // positions under one header share a key.
                return String.valueOf(adapter.getHeaderId(position));
            }
        }));
    }

    private void initItemDecoration() {
        GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        // Null when initLayoutManager returned early for lack of a context.
        if (layoutManager == null) return;

        // The decoration gets the same span count as the grid, so both work from one column count.
        binding.recyclerView.addItemDecoration(new StickyRecyclerGridHeadersDecoration(adapter, layoutManager.getSpanCount()));
    }

    private void observeLiveData() {
        observeMatchHistoryStatus();
        observeMatchHistories();
        observeUserAction();
        observeDialog();
        observeLoading();
    }

    private void observeMatchHistoryStatus() {
        matchHistoryViewModel.getMatchHistoryStatus().observe(getViewLifecycleOwner(), matchHistoryStatusEvent -> {
            MatchHistoryStatus matchHistoryStatus = matchHistoryStatusEvent.getContentIfNotHandled();
            if (matchHistoryStatus == null) return;

            // Any status other than FAILURE or MAINTENANCE_ELASTICSEARCH leaves this empty, so the
            // view model receives an empty message.
            String message = "";
            switch (matchHistoryStatus) {
                case FAILURE:
                    message = getString(R.string.request_failure_message);
                    break;
                case MAINTENANCE_ELASTICSEARCH:
                    message = getString(R.string.match_history_maintenance_message);
                    break;
            }
            matchHistoryViewModel.setErrorMessage(message);
        });
    }

    private void observeMatchHistories() {
        matchHistoryViewModel.getMatchHistories().observe(getViewLifecycleOwner(), matchHistoryUsers -> {
            // A null list is ignored rather than submitted.
            if (matchHistoryUsers == null) return;
            // The callback runs once submitList has applied the new list, so the reload and header
            // steps below see the new items.
            adapter.submitList(matchHistoryUsers, () -> {
                // On reload, the adapter is set again and the stored per-group counts are cleared,
                // so counts from the old list are not carried into the new layout.
                if (matchHistoryViewModel.isReload()) {
                    binding.recyclerView.setAdapter(adapter);
                    GroupGridLayoutManager layoutManager = (GroupGridLayoutManager) binding.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.resetBeforeItemCounts();
                    }
                }

                // Runs after every applied list, reload or not, so cached sticky headers are
                // rebuilt for the new sections.
                int itemDecorationCount = binding.recyclerView.getItemDecorationCount();
                for (int i = 0; i < itemDecorationCount; i++) {
                    RecyclerView.ItemDecoration itemDecoration = binding.recyclerView.getItemDecorationAt(i);
                    if (itemDecoration instanceof StickyRecyclerGridHeadersDecoration) {
                        ((StickyRecyclerGridHeadersDecoration) itemDecoration).invalidateHeaders();
                    }
                }
            });
        });
    }

    private void observeUserAction() {
        matchHistoryViewModel.getIsViewUserProfile().observe(getViewLifecycleOwner(), isViewUserProfileEvent -> {
            // Only the presence of content matters here; its value is never read.
            Object isViewUserProfile = isViewUserProfileEvent.getContentIfNotHandled();
            if (isViewUserProfile == null) return;

            FragmentActivity activity = getActivity();
            if (activity == null) return;

            // The user comes from the view model's current target, not from the event, and no page
            // opens when there is no target.
            MatchHistoryUser matchHistoryUser = matchHistoryViewModel.getMatchHistoryTarget().getValue();
            if (matchHistoryUser == null) return;

            Utils.openUserPage(activity, matchHistoryUser.userWithProfileImage.user.getPublicKey());
        });

        advertisementViewModel.getOpenAdvertisement().observe(getViewLifecycleOwner(), commonBannerEvent -> {
            CommonBanner banner = commonBannerEvent.getContentIfNotHandled();
            if (banner == null) return;

            Context context = getContext();
            if (context == null) return;

            Utils.openURL(context, banner.getUrl());
        });

        matchHistoryViewModel.getChangedYes().observe(getViewLifecycleOwner(), booleanEvent -> {
            Boolean isYes = booleanEvent.getContentIfNotHandled();
            if (isYes == null) return;
            // A false value, such as the one sent by setChangedYes(false) below, shows nothing.
            if (!isYes) return;

            View view = getView();
            if (view == null) return;

            Context context = getContext();
            if (context == null) return;
            Bar.make(view, context.getString(R.string.match_history_complete_change_yes), Snackbar.LENGTH_SHORT).show();
            // The flag is reset after showing the snackbar; the resulting false event is ignored
            // by the check above.
            matchHistoryViewModel.setChangedYes(false);
        });

        matchHistoryViewModel.getChangedNo().observe(getViewLifecycleOwner(), booleanEvent -> {
            Boolean isNo = booleanEvent.getContentIfNotHandled();
            if (isNo == null) return;
            // As with the yes flag, only true shows a snackbar, and the reset below sends a false
            // that is ignored.
            if (!isNo) return;

            View view = getView();
            if (view == null) return;

            Context context = getContext();
            if (context == null) return;
            Bar.make(view, context.getString(R.string.match_history_complete_change_no), Snackbar.LENGTH_SHORT).show();
            matchHistoryViewModel.setChangedNo(false);
        });

        matchHistoryViewModel.getMatchingUser().observe(getViewLifecycleOwner(), matchHistoryUserEvent -> {
            MatchHistoryUser matchHistoryUser = matchHistoryUserEvent.getContentIfNotHandled();
            if (matchHistoryUser == null) return;

            showMatchingDialog(matchHistoryUser);
        });

        matchHistoryViewModel.getSmoothScrollPosition().observe(getViewLifecycleOwner(), position -> {
            // The position is unboxed, and the list scrolls to it.
            binding.recyclerView.smoothScrollToPosition(position);
        });
    }

    private void showMatchingDialog(MatchHistoryUser matchHistoryUser) {
        // The class name tags the dialog in the child fragment manager, so a matching event that
        // arrives while one is still attached is dropped instead of opening a second dialog.
        String tag = MatchingDialogFragment.class.getName();
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) return;

        MatchingDialogFragment
                .newInstance(matchHistoryUser)
                .show(fragmentManager, tag);
    }

    private void observeDialog() {
        matchHistoryViewModel.getIsInductionPremium().observe(getViewLifecycleOwner(), inductionEvalueteEvent -> {
            Boolean isInductionPremium = inductionEvalueteEvent.getContentIfNotHandled();
            // Only a null value is rejected; true and false both open the dialog.
            if (isInductionPremium == null) return;

            MatchHistoryUser matchHistoryUser = matchHistoryViewModel.getMatchHistoryTarget().getValue();
            if (matchHistoryUser == null) return;

            showAppealEvaluationDialog(matchHistoryUser);
        });

        matchHistoryViewModel.getIsChangeEvaluation().observe(getViewLifecycleOwner(), changeEvaluationEvent -> {
            Boolean isChangeEvaluation = changeEvaluationEvent.getContentIfNotHandled();
            if (isChangeEvaluation == null) return;

            MatchHistoryUser matchHistoryUser = matchHistoryViewModel.getMatchHistoryTarget().getValue();
            if (matchHistoryUser == null) return;

            showChangeEvaluationDialog(matchHistoryUser);
        });
    }

    private void observeLoading() {
        matchHistoryViewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // Only a false value acts: it stops the swipe-refresh indicator, while true leaves it
            // unchanged.
            if (isLoading) return;
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void showAppealEvaluationDialog(MatchHistoryUser matchHistoryUser) {
        InductionPremiumDialogFragment dialogFragment = InductionPremiumDialogFragment.newInstance(matchHistoryUser);
        // The target fragment with request code 0 lets the dialog reach this fragment through
        // getTargetFragment.
        dialogFragment.setTargetFragment(this, 0);
        // This dialog goes to the manager this fragment belongs to, not the child manager. If the
        // fragment is detached, the manager is null and the dialog is never shown.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) return;

        dialogFragment.show(fragmentManager, "InductionPremiumDialogFragment");
    }

    private void showChangeEvaluationDialog(MatchHistoryUser matchHistoryUser) {
        ChangeEvaluationDialogFragment dialogFragment = ChangeEvaluationDialogFragment.newInstance(matchHistoryUser);
        // Same wiring as the premium dialog: this fragment is the target with code 0, and nothing
        // is shown when the fragment manager is null.
        dialogFragment.setTargetFragment(this, 0);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) return;

        dialogFragment.show(fragmentManager, "ChangeEvaluationDialogFragment");
    }
}
