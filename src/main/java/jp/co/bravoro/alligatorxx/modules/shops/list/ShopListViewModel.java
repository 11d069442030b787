/*
 * Drives the shop list screen. It keeps its own signals for scroll-to-top, floating button
 * visibility, navigation to shop creation, and whether the user has accepted the shop view. It
 * forwards shop status, pickup shops, the pager, categories, refresh and visit events to
 * ShopListModel. The injected ShopListModel must be set before any forwarding call; the
 * constructor does this through the shop component and then posts the stored acceptance flag.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.PickupShop;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;

public class ShopListViewModel extends ViewModel {

    @Inject
    ShopListModel shopListModel;
    private final MutableLiveData<LiveDataEvent<Boolean>> scrollTop = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> shouldNavigateCreateShopFragment = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isAcceptShopView = new MutableLiveData<>();

    public ShopListViewModel() {
        DaggerShopComponent.create().inject(this);
        // The flag is read through User.getBoolean under the key is_accept_shop_view and posted,
        // so observers receive it only once the main thread processes the post.
        isAcceptShopView.postValue(User.getBoolean("is_accept_shop_view"));
    }

    public LiveData<LiveDataEvent<Boolean>> getScrollTop() {
        return scrollTop;
    }

    public LiveData<Boolean> isShowFab() {
        return isShowFab;
    }

    /**
     * Each call builds a new listener. Its showFab and hideFab callbacks post true or false to
     * isShowFab, so whatever FabScrollListener decides while attached to a RecyclerView reaches
     * the button's visibility.
     */
    public RecyclerView.OnScrollListener getFabScrollListener() {
        return new FabScrollListener() {
            @Override
            public void showFab() {
                isShowFab.postValue(true);
            }

            @Override
            public void hideFab() {
                isShowFab.postValue(false);
            }
        };
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopListModel.getShopStatus();
    }

    public void smoothScrollTop() {
        scrollTop.postValue(new LiveDataEvent<>(true));
    }

    public LiveData<List<PickupShop>> getPickupShops() {
        return shopListModel.getPickupShops();
    }

    public Pager<Integer, ShopData> getShopPager() {
        return shopListModel.getShopPager();
    }

    public void refresh() {
        shopListModel.refresh();
    }

    public LiveData<LiveDataEvent<Boolean>> shouldRefresh() {
        return shopListModel.getShouldRefresh();
    }

    public LiveData<LiveDataEvent<Integer>> getVisitShopId() {
        return shopListModel.getVisitShopId();
    }

    public LiveData<LiveDataEvent<Boolean>> shouldNavigateCreateShopFragment() {
        return shouldNavigateCreateShopFragment;
    }

    public void navigateCreateShopFragment() {
        shouldNavigateCreateShopFragment.postValue(new LiveDataEvent<>(true));
    }

    /**
     * The acceptance is stored first and then true is posted, so the stored value and the LiveData
     * agree after this call.
     */
    public void acceptShopView() {
        User.setBoolean("is_accept_shop_view", true);
        isAcceptShopView.postValue(true);
    }

    public LiveData<Boolean> getIsAcceptShopView() {
        return isAcceptShopView;
    }

    public void loadShopCategories() {
        shopListModel.loadShopCategories();
    }

    public LiveData<List<ShopCategoryData>> getShopCategories() {
        return shopListModel.getShopCategories();
    }
}
