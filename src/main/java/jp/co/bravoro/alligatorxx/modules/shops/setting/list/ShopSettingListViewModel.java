/*
 * ViewModel for the shop settings list screen that forwards loading, the shop list, shop status
 * and open-setting events to the injected ShopSettingListModel, so this state lives in the model.
 * It adds state of its own for the screen: whether the floating button shows, driven by a scroll
 * listener; scroll-to-top events; and an isEmpty flag mapped from the shop list.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;

import kotlin.jvm.functions.Function1;

public class ShopSettingListViewModel extends ViewModel {

    /**
     * Filled in the constructor before isEmpty is built, since building it reads this field.
     */
    @Inject
    ShopSettingListModel shopSettingListModel;

    private final MutableLiveData<LiveDataEvent<Boolean>> scrollTop = new MutableLiveData<>();

    public LiveData<LiveDataEvent<Boolean>> getScrollTop() {
        return scrollTop;
    }

    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();

    public LiveData<Boolean> isShowFab() {
        return isShowFab;
    }

    /**
     * Returns a new listener on each call; all of them write to the same isShowFab.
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

    private final LiveData<Boolean> isEmpty;
    public LiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    public ShopSettingListViewModel() {
        DaggerShopComponent.create().inject(this);
        // Must come after inject, because getManagementShops dereferences shopSettingListModel; a
        // list of 0 shops maps to true, 3 shops to false.
        isEmpty = Transformations.map(getManagementShops(), (Function1<List<ShopData>, Boolean>) List::isEmpty);
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopSettingListModel.getShopStatus();
    }

    public LiveData<Boolean> isLoading() {
        return shopSettingListModel.getIsLoading();
    }

    public LiveData<List<ShopData>> getManagementShops() {
        return shopSettingListModel.getManagementShops();
    }

    public LiveData<LiveDataEvent<Integer>> getOpenSettingShopId() {
        return shopSettingListModel.getOpenSettingShopId();
    }



    /**
     * Refreshes only the shop list; config and categories have their own load methods.
     */
    public void load() {
        loadManagementShops();
    }

    public void loadConfig() {
        shopSettingListModel.loadConfig();
    }

    public void loadManagementShops() {
        shopSettingListModel.loadManagementShops();
    }

    public void smoothScrollTop() {
        // Posts a new event on each call, so repeated requests are not merged into one value.
        scrollTop.postValue(new LiveDataEvent<>(true));
    }

    public void loadShopCategories() {
        shopSettingListModel.loadShopCategories();
    }


}
