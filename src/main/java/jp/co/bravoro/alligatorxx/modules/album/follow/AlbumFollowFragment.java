/*
 * Hosts the follow list: it builds the view model and the injected adapter, wires the
 * RecyclerView, and feeds it from the view model's LiveData. Observers are attached in onResume
 * after init, and each resume first removes the previous ones so only one of each stays
 * registered. Failed album statuses raise a connection failure dialog only while the fragment is
 * resumed.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.common.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.databinding.AlbumFollowListBinding;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;

public class AlbumFollowFragment extends Fragment {

	private AlbumFollowViewModel albumFollowViewModel;
	private AlbumFollowListBinding binding;
	/**
	 * Set in onResume and cleared in onPause; observers stay active until the view stops, so this
	 * flag is what mutes status events while paused.
	 */
	private boolean isForeground = false;
	@Inject
	AlbumFollowAdapter albumFollowListAdapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		albumFollowViewModel = new ViewModelProvider(this).get(AlbumFollowViewModel.class);
		DaggerAlbumComponent.create().inject(this);
		// Runs on every creation of the fragment, including recreation after a configuration
		// change, even though the view model itself survives that change.
		albumFollowViewModel.clearFollow();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.album_follow_list, container, false);
		binding.setViewModel(albumFollowViewModel);
		binding.setLifecycleOwner(this);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final FragmentActivity activity = getActivity();
		// Without an activity the list is left with no adapter, decoration, scroll listeners or
		// layout manager.
		if (activity == null)
			return;

		binding.recyclerView.setAdapter(albumFollowListAdapter);
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
		binding.recyclerView.addOnScrollListener(albumFollowViewModel.getFabScrollListener());
		binding.recyclerView.addOnScrollListener(albumFollowViewModel.getScrollListener());
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
	}

	private void observeAlbumStatus() {
		albumFollowViewModel.getAlbumStatus().observe(getViewLifecycleOwner(), event -> {
			// Checked before getContentIfNotHandled is called, so an event arriving while paused
			// is skipped before it is read.
			if (!isForeground) return;

			final AlbumStatus status = event.getContentIfNotHandled();
			if (status == null)
				return;
			showAlbumError(status);
		});
	}

	private void showAlbumError(@Nullable AlbumStatus status) {
		if (getActivity() == null) return;
		// Every status other than SUCCESS, including null, opens the dialog; the observer already
		// filters out null.
		if (status == AlbumStatus.SUCCESS) return;
		Dialogs.showConnectionFailureDialog(getChildFragmentManager());
	}

	private void observeFollowUsers() {
		albumFollowViewModel.getFollowUser().observe(getViewLifecycleOwner(), albumFollowUsers -> {
			albumFollowListAdapter.submitList(albumFollowUsers);
		});
	}

	private void observeLoading() {
		albumFollowViewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> {
			if (isLoading == null)
				return;
			// Only turns the refresh indicator off; a true value leaves it as it is.
			if (!isLoading) {
				binding.swipeRefreshLayout.setRefreshing(false);
			}
		});
	}

	private void observeScrollTop() {
		albumFollowViewModel.getScrollTop().observe(getViewLifecycleOwner(), event -> {
			final Boolean isScrollTop = event.getContentIfNotHandled();
			// A null or false event does nothing; true scrolls smoothly to the first row.
			if (isScrollTop != null && isScrollTop) {
				binding.recyclerView.smoothScrollToPosition(0);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		isForeground = true;
		albumFollowViewModel.init();
		// Removing first matters because observe would add another observer for the same owner on
		// every resume, and each event would then be handled once per copy.
		albumFollowViewModel.getAlbumStatus().removeObservers(getViewLifecycleOwner());
		albumFollowViewModel.getFollowUser().removeObservers(getViewLifecycleOwner());
		albumFollowViewModel.isLoading().removeObservers(getViewLifecycleOwner());
		albumFollowViewModel.getScrollTop().removeObservers(getViewLifecycleOwner());
		observeAlbumStatus();
		observeFollowUsers();
		observeLoading();
		observeScrollTop();
	}

	@Override
	public void onPause() {
		super.onPause();
		isForeground = false;
	}
}
