/*
 * Shows the domestic popular-user list and reacts to its view model. onCreate injects the adapter
 * and gets AppStatusViewModel and DomesticPopularUserViewModel scoped to this fragment, and
 * onCreateView binds the layout to the latter. onViewCreated sets up the RecyclerView with sticky
 * date headers and dividers and observes the popular status. onResume re-initialises the view
 * model and re-registers the other observers after removing earlier ones, so each LiveData keeps
 * one observer from this view however often the fragment resumes. These observers open error
 * dialogs, submit pages to the adapter, open a tapped user's page, stop the refresh spinner and
 * scroll the list.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import android.os.Bundle;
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

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.DomesticPopularBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.user.User;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularStatus;

public class DomesticPopularUserFragment extends Hilt_DomesticPopularUserFragment {
    @Inject
    DomesticPopularUserAdapter adapter;

    private DomesticPopularBinding binding;
    private AppStatusViewModel appStatusViewModel;
    private DomesticPopularUserViewModel domesticPopularUserViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the adapter field. This must run before onViewCreated reads that field.
        DaggerPopularComponent.create().inject(this);
        // Both view models are keyed to this fragment, so they outlive configuration changes and
        // keep their LiveData values across recreated views.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        domesticPopularUserViewModel = new ViewModelProvider(this).get(DomesticPopularUserViewModel.class);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.domestic_popular, container, false);
        binding.setViewModel(domesticPopularUserViewModel);
        // Makes LiveData expressions in the layout update while the view is alive and stop when it
        // is destroyed, even if the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Without an activity the list is left unconfigured and the status is not observed.
        if (activity == null) return;

        binding.list.setAdapter(adapter);
        // The decoration asks the adapter's getHeaderId and header methods where to draw day
        // headers.
        binding.list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        binding.list.addItemDecoration(new DividerItemDecoration(activity, 1));
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        // Observed once per view, not on every resume: the status keeps its last value, and a new
        // observer would be handed a past FAILURE again and reopen the dialog.
        observePopularStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on every resume, before the observers below are attached.
        domesticPopularUserViewModel.init();
        // Removing before observing stops observers from stacking up. Without it, the n-th resume
        // would leave n observers, and each update would be handled n times, for example by
        // submitting the list or opening a user page repeatedly.
        appStatusViewModel.getAppStatusLiveData().removeObservers(getViewLifecycleOwner());
        domesticPopularUserViewModel.getDomesticPopularUsers().removeObservers(getViewLifecycleOwner());
        domesticPopularUserViewModel.getVisitUser().removeObservers(getViewLifecycleOwner());
        domesticPopularUserViewModel.getIsLoading().removeObservers(getViewLifecycleOwner());
        domesticPopularUserViewModel.getSmoothScrollPosition().removeObservers(getViewLifecycleOwner());
        observeAppStatus();
        observeDomesticPopularUsers();
        observeTargetKey();
        observeIsLoading();
        observeSmoothScroll();
    }

    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), event -> {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            AppState appStatus = event.getContentIfNotHandled();
            // Nothing is shown for null content or SUCCESS. Any other state opens the error dialog
            // with the view model's status code and URL, and the error is then reset.
            if (appStatus != null && !appStatus.equals(AppState.SUCCESS)) {
                DialogUtils.showAppError(activity, appStatus, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this);
                appStatusViewModel.resetError();
            }
        });
    }

    private void observePopularStatus() {
        domesticPopularUserViewModel.getPopularStatus().observe(getViewLifecycleOwner(), this::showConnectionFailureDialog);
    }

    private void showConnectionFailureDialog(PopularStatus popularStatus) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // Only FAILURE opens the dialog; every other status is ignored.
        if (popularStatus == PopularStatus.FAILURE) {
            DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
        }
    }

    private void observeDomesticPopularUsers() {
        domesticPopularUserViewModel.getDomesticPopularUsers().observe(getViewLifecycleOwner(), domesticPopularUserList -> {
            // A null or empty list is skipped, so an empty update never clears rows already on
            // screen.
            if (CollectionUtils.isEmpty(domesticPopularUserList)) {
                return;
            }
            // The callback runs after the diff has been applied. The sticky headers are then
            // invalidated so they are redrawn from the new rows' dates rather than cached ones.
            adapter.submitList(domesticPopularUserList, () -> {
                // The decoration is not kept in a field, so it is found by type among all
                // decorations on the list.
                final int itemDecorationCount = binding.list.getItemDecorationCount();
                for (int i = 0; i < itemDecorationCount; i++) {
                    RecyclerView.ItemDecoration itemDecoration = binding.list.getItemDecorationAt(i);
                    if (itemDecoration instanceof StickyRecyclerHeadersDecoration) {
                        ((StickyRecyclerHeadersDecoration) itemDecoration).invalidateHeaders();
                    }
                }
            });
        });
    }

    private void observeTargetKey() {
        domesticPopularUserViewModel.getVisitUser().observe(getViewLifecycleOwner(), event -> {
            User user = event.getContentIfNotHandled();
            // A null user means there is nothing new to open.
            if (user == null) return;
            Utils.openUserPage(getActivity(), user.getPublicKey());
        });
    }

    private void observeIsLoading() {
        domesticPopularUserViewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // Only false stops the spinner; true and null leave it as it is.
            if (isLoading != null && !isLoading) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void observeSmoothScroll() {
        domesticPopularUserViewModel.getSmoothScrollPosition().observe(getViewLifecycleOwner(), position -> {
            // Scrolls with animation to each position the view model posts.
            binding.list.smoothScrollToPosition(position);
        });
    }
}
