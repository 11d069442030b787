/*
 * Exposes the followed-user list, its loading state and album results from an injected model to
 * the screen, and adds two UI signals of its own: a scroll-to-top event and whether the FAB is
 * shown. The list, loading and status getters pass straight through to the model, so init,
 * clearFollow and reload act on the same model instance the constructor obtains. The scroll
 * listeners it hands out feed the FAB flag and broadcast a header-expand action whenever the list
 * sits at its top.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import android.content.Intent;

import androidx.annotation.NonNull;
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
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;

/**
 * アルバムフォローユーザーのViewModelです。
 */
public class AlbumFollowViewModel extends ViewModel {
    /**
     * Filled during construction, so every method below may use it as soon as the object exists.
     */
    @Inject
    AlbumFollowModel albumFollowModel;

    // スクロールトップ
    private final MutableLiveData<LiveDataEvent<Boolean>> scrollTop = new MutableLiveData<>();

    /**
     * Written only by the FAB scroll listener; no value is held until that listener first fires.
     */
    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();

    /**
     * ViewModelProvider creates this class through the no-argument constructor, so injection has
     * to happen here; albumFollowModel is null until inject returns.
     */
    public AlbumFollowViewModel() {
        DaggerAlbumComponent.create().inject(this);
    }

    /**
     * 初期化処理を実行します。
     */
    public void init() {
        albumFollowModel.init();
    }

    /**
     * フォローユーザー一覧を削除します。
     */
    public void clearFollow() {
        albumFollowModel.clearFollow();
    }

    /**
     * フォローユーザー一覧を取得します。
     * @return 取得結果。
     */
    public LiveData<PagedList<AlbumFollowUser>> getFollowUser() {
        return albumFollowModel.getAlbumFollowUsers();
    }

    /**
     * ロード中かどうかを取得します。
     * @return ロード中ならtrue。一覧取得が完了したらfalse。
     */
    public LiveData<Boolean> isLoading() {
        return albumFollowModel.isLoading();
    }

    /**
     * 再読み込みを行います。
     */
    public void reload() { albumFollowModel.reload(); }

    public LiveData<LiveDataEvent<Boolean>> getScrollTop() {
        return scrollTop;
    }

    /**
     * 先頭にスクロールします。
     */
    public void smoothScrollTop() {
        // Each call stores a new LiveDataEvent object, so observers get a distinct event even when
        // the value is true again.
        scrollTop.setValue(new LiveDataEvent<>(true));
    }

    public LiveData<Boolean> isShowFab() {
        return isShowFab;
    }

    /**
     * FAB用スクロールリスナーを取得します。
     * @return スクロールリスナー
     */
    public RecyclerView.OnScrollListener getFabScrollListener() {
        return new FabScrollListener() {
            @Override
            public void showFab() {
                // postValue rather than setValue lets the flag change from any thread; the value
                // reaches observers later on the main thread.
                isShowFab.postValue(true);
            }

            @Override
            public void hideFab() {
                isShowFab.postValue(false);
            }
        };
    }

    /**
     * スクロールリスナーを取得します。
     * @return スクロールリスナー
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(-1) is false once the list cannot move further up, so this
                // fires on every onScrolled call made while the first item is at the top, not just
                // once.
                if (!recyclerView.canScrollVertically(-1)) {
                    // 先頭までスクロールした場合はヘッダーの展開指示を送る。
                    Intent i = new Intent();
                    i.setAction(Const.ACTION_ALBUM_COLLAPSING_EXPANDED);
                    // sendBroadcastSync delivers to local receivers before returning, so the
                    // header expands within this same scroll callback.
                    LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext())
                            .sendBroadcastSync(i);
                }
            }
        };
    }

    /**
     * アルバムの処理結果を取得します。
     * @return アルバムの処理結果。
     */
    public LiveData<LiveDataEvent<AlbumStatus>> getAlbumStatus() {
        return albumFollowModel.getAlbumStatus();
    }
}
