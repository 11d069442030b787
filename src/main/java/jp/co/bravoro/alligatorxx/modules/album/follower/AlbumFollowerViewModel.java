/*
 * Screen state for the album follower list. Data, loading and status requests pass through to
 * AlbumFollowerModel, while this class adds UI-only signals: a scroll-to-top event, FAB
 * visibility, and a local broadcast when the list reaches its top. Call init before observing the
 * paged list, since the model swaps in the real LiveData there.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;

public class AlbumFollowerViewModel extends ViewModel {
  @Inject
  AlbumFollowerModel albumFollowerModel;

  /**
   * Each smoothScrollTop call posts a new LiveDataEvent object.
   */
  private final MutableLiveData<LiveDataEvent<Boolean>> scrollTop;

  /**
   * Has no value until a FAB listener first reports a scroll.
   */
  private final MutableLiveData<Boolean> isShowFab;

  public AlbumFollowerViewModel() {
    this.scrollTop = new MutableLiveData<>();
    this.isShowFab = new MutableLiveData<>();
    // Fills albumFollowerModel; every delegating method depends on it.
    DaggerAlbumComponent.create().inject(this);
  }

  public void init() {
    this.albumFollowerModel.init();
  }

  public void clearFollower() {
    this.albumFollowerModel.clearFollower();
  }

  public LiveData<PagedList<AlbumFollowerUser>> getAlbumFollowerUser() {
    return this.albumFollowerModel.getAlbumFollowerUsers();
  }

  public LiveData<Boolean> isLoading() {
    return this.albumFollowerModel.isLoading();
  }

  public void reload() {
    this.albumFollowerModel.reload();
  }

  public LiveData<LiveDataEvent<Boolean>> getScrollTop() {
    return this.scrollTop;
  }

  public void smoothScrollTop() {
    this.scrollTop.postValue(new LiveDataEvent<>(true));
  }

  public LiveData<Boolean> isShowFab() {
    return this.isShowFab;
  }

  public RecyclerView.OnScrollListener getFabScrollListener() {
    // A new listener is made on each call. It posts true or false whenever FabScrollListener
    // decides to show or hide the FAB.
    return new FabScrollListener() {
      @Override
      public void showFab() {
        AlbumFollowerViewModel.this.isShowFab.postValue(true);
      }

      @Override
      public void hideFab() {
        AlbumFollowerViewModel.this.isShowFab.postValue(false);
      }
    };
  }

  public RecyclerView.OnScrollListener getScrollListener() {
    return new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // canScrollVertically(-1) is false when the list can't scroll further up, so the broadcast
        // fires on every scroll callback while the list is at its top.
        if (!recyclerView.canScrollVertically(-1)) {
          Intent collapsingExpandIntent = new Intent();
          collapsingExpandIntent.setAction(Const.ACTION_ALBUM_COLLAPSING_EXPANDED);

          // sendBroadcastSync delivers the intent to registered receivers before it returns, on
          // the scrolling thread.
          LocalBroadcastManager
              .getInstance(App.Companion.getInstance().getApplicationContext())
              .sendBroadcastSync(collapsingExpandIntent);
        }
      }
    };
  }

  public LiveData<LiveDataEvent<AlbumStatus>> getAlbumStatus() {
    return this.albumFollowerModel.getAlbumStatus();
  }

  public AlbumFollowerUser getTargetAlbumFollowerUser() {
    return this.albumFollowerModel.getTargetAlbumFollowerUser();
  }

  public void delete(String publicKey) {
    this.albumFollowerModel.delete(publicKey);
  }
}
