/*
 * Displays the users following the album and reacts to the results of actions taken on them.
 * onCreate obtains the view model, injects the adapter and clears the stored followers;
 * onViewCreated wires up the adapter, divider, scroll listeners and layout manager. Observers for
 * album status, follower pages, loading and scroll-to-top are attached in onResume and removed in
 * onPause, and the isForeground flag set in those same methods gates the error dialogs. A BLOCK
 * status opens a user-not-found dialog whose result deletes the targeted follower, and any other
 * non-success status shows a connection-failure dialog.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import jp.co.bravoro.alligatorxx.databinding.AlbumFollowerListBinding;
import jp.co.bravoro.alligatorxx.dialog.NotFoundUserDialogFragment;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;

public class AlbumFollowerFragment extends Fragment {
    @Inject
    AlbumFollowerAdapter albumFollowerListAdapter;

    private AlbumFollowerViewModel albumFollowerViewModel;
    private AlbumFollowerListBinding binding;

    // 画面が前面に表示されているかどうか
    private boolean isForeground = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, while a new component,
        // and so a new adapter, is created on each onCreate.
        albumFollowerViewModel = new ViewModelProvider(this).get(AlbumFollowerViewModel.class);
        DaggerAlbumComponent.create().inject(this);

        albumFollowerViewModel.clearFollower();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.album_follower_list, container, false);
        binding.setViewModel(albumFollowerViewModel);
        binding.setLifecycleOwner(this);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        // Without an activity the method returns before the adapter or layout manager is set,
        // leaving the list empty.
        if (activity == null) {
            return;
        }

        binding.recyclerView.setAdapter(albumFollowerListAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayout.VERTICAL));
        // Both listeners come from the view model: the first drives the FAB flag, and the second
        // broadcasts header expansion at the top of the list.
        binding.recyclerView.addOnScrollListener(albumFollowerViewModel.getFabScrollListener());
        binding.recyclerView.addOnScrollListener(albumFollowerViewModel.getScrollListener());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void observeAlbumStatus() {
        albumFollowerViewModel.getAlbumStatus().observe(getViewLifecycleOwner(), data -> {
            // Returning before getContentIfNotHandled leaves the event unconsumed while the screen
            // is in the background.
            if (!isForeground) {
                return;
            }

            AlbumStatus albumStatus = data.getContentIfNotHandled();

            if (albumStatus == null) {
                return;
            }

            showAlbumError(albumStatus);
        });
    }

    private void showAlbumError(AlbumStatus albumStatus) {
        if (getActivity() == null) {
            return;
        }

        if (albumStatus == AlbumStatus.SUCCESS) {
            return;
        }

        if (albumStatus == AlbumStatus.BLOCK) {
            String fragmentName = NotFoundUserDialogFragment.class.getName();
            // If a dialog with this tag is already attached, a repeated BLOCK status neither
            // stacks a second dialog nor registers the listener again.
            if (getChildFragmentManager().findFragmentByTag(fragmentName) != null) {
                return;
            }

            // The listener is bound to the view lifecycle, and registering again under the same
            // request key replaces the earlier listener.
            getChildFragmentManager().setFragmentResultListener("user_not_found", getViewLifecycleOwner(), (requestKey, result) -> {
                AlbumFollowerUser albumFollowerUser = albumFollowerViewModel.getTargetAlbumFollowerUser();
                // With no target follower recorded, closing the dialog deletes nothing.
                if (albumFollowerUser == null) {
                    return;
                }

                albumFollowerViewModel.delete(albumFollowerUser.getAlbumFollower().getPublicKey());
            });

            NotFoundUserDialogFragment dialogFragment = new NotFoundUserDialogFragment();
            dialogFragment.show(getChildFragmentManager(), fragmentName);
        } else {
            // Reached for every status other than SUCCESS and BLOCK.
            Dialogs.showConnectionFailureDialog(getChildFragmentManager());
        }
    }

    private void observeFollowerUsers() {
        // Each new PagedList goes to the adapter, which diffs it against the current list using
        // the callback defined there.
        albumFollowerViewModel.getAlbumFollowerUser().observe(getViewLifecycleOwner(), requests -> albumFollowerListAdapter.submitList(requests));
    }


    private void observeLoading() {
        albumFollowerViewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading == null) return;
            // Only false is acted on, and it stops the pull-to-refresh spinner; true and null
            // change nothing here.
            if (!isLoading) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void observeScrollTop() {
        albumFollowerViewModel.getScrollTop().observe(getViewLifecycleOwner(), scrollTop -> {
            Boolean s = scrollTop.getContentIfNotHandled();
            // A null or false content does nothing; only true scrolls to position 0.
            if (s != null && s) {
                binding.recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set before observing because LiveData delivers its current value as soon as
        // an observer becomes active, and the status observer checks this flag.
        isForeground = true;
        // init runs on every resume, not just the first one.
        albumFollowerViewModel.init();
        observeAlbumStatus();
        observeFollowerUsers();
        observeLoading();
        observeScrollTop();
    }

    @Override
    public void onPause() {
        super.onPause();

        isForeground = false;
        // These removals pair with the observe calls in onResume; without them, each resume would
        // add another observer and every callback would run several times.
        albumFollowerViewModel.getAlbumStatus().removeObservers(getViewLifecycleOwner());
        albumFollowerViewModel.getAlbumFollowerUser().removeObservers(getViewLifecycleOwner());
        albumFollowerViewModel.isLoading().removeObservers(getViewLifecycleOwner());
        albumFollowerViewModel.getScrollTop().removeObservers(getViewLifecycleOwner());
    }
}
