/*
 * Holds the editing state of the shop settings screen and forwards loads, saves, deletions and
 * image operations to an injected ShopSettingModel. It exposes that model's LiveData streams
 * unchanged: status, toast and dialog messages, the filtered shop, categories and the deletion
 * result. Screen-local values such as the chosen location, image URI, selected category ids and
 * the new-shop flag live only here. updateShopData adds the stored latitude and longitude to the
 * save call. One-off UI signals (clicks, showing coupons) are posted as LiveDataEvent values,
 * while coupon button visibility is a plain Boolean driven by a scroll listener.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

import android.net.Uri;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.Shop;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;

public class ShopSettingViewModel extends ViewModel {

    /**
     * Filled by the constructor's injection; every delegating method below dereferences it.
     */
    @Inject ShopSettingModel shopSettingModel;
    private Shop shop = null;
    /**
     * Stays -1 until setShopId is called.
     */
    private int shopId = -1;
    private boolean isNew = true;
    private Uri imageUri;
    /**
     * Starts at the position Geolocation reports when the view model is built and is replaced
     * through the setters once a location is picked.
     */
    private double latitude = Geolocation.getCurrentLatitude(), longitude = Geolocation.getCurrentLongitude();
    private List<Integer> selectedShopCategoryIds = new ArrayList<>();
    private List<ShopCategoryData> shopCategoryData = new ArrayList<>();
    private final MutableLiveData<LiveDataEvent<ClickItem>> clickEvent = new MutableLiveData<>();

    private final MutableLiveData<LiveDataEvent<Boolean>> shouldShowShopCoupons = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowCouponButton = new MutableLiveData<>();

    public enum ClickItem {SELECT_SHOP_CATEGORY, SELECT_LOCATION}

    /**
     * The constructor runs the injection itself, so shopSettingModel is set as soon as
     * construction finishes.
     */
    public ShopSettingViewModel() {
        DaggerShopComponent.create().inject(this);
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopSettingModel.getShopStatus();
    };

    public Shop getShopData() {
        return shop;
    }

    public void setShopData(Shop shop) {
        this.shop = shop;
    }

    /**
     * Stores the id both here and in the model, so the model's streams refer to the same shop that
     * getShopId returns.
     */
    public void setShopId(int shopId)
    {
        this.shopId = shopId;
        shopSettingModel.setShopId(shopId);
    }

    public int getShopId()
    {
        return shopId;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    public boolean isNew() { return isNew;}

    public void setNew(boolean newValue) { isNew = newValue; }

    public double getLatitude() {return latitude;}

    public void setLatitude(double value) {latitude = value;}

    public double getLongitude() {return longitude;}

    public void setLongitude(double value) {longitude = value;}

    public LiveData<LiveDataEvent<ClickItem>> getClickEvent() {
        return clickEvent;
    }

    /**
     * postValue may be called from any thread and observers receive the event on the main thread;
     * if several posts arrive before dispatch, only the last is delivered.
     */
    public void setClickEvent(ClickItem clickItem) {
        this.clickEvent.postValue(new LiveDataEvent<>(clickItem));
    }

    public LiveData<LiveDataEvent<String>> getToastMessage() {
        return shopSettingModel.getToastMessage();
    }

    public LiveData<LiveDataEvent<String>> getDialogMessage() {
        return shopSettingModel.getDialogMessage();
    }

    public LiveData<ShopData> getShopFilteredByShopID() {
        return shopSettingModel.getShopFilteredByShopID();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsDeletedShopData() {
        return shopSettingModel.getIsDeletedShopData();
    }

    public LiveData<List<ShopCategoryData>> getShopCategories() {
        return shopSettingModel.getShopCategories();
    }

    public void loadShopData(int shopId)
    {
        shopSettingModel.loadShopData(shopId);
    }

    public void draftShopData() {
        shopSettingModel.draftShopData();
    }

    /**
     * Latitude and longitude are not parameters; the current field values are passed, so
     * setLatitude and setLongitude must run before this call for a picked location to be saved.
     */
    public void updateShopData(int shopId, String name, List<Integer> filterShopCategoryIds, String description, String address, String url, String sns, String promotion)
    {
        shopSettingModel.updateShopData(shopId, name, filterShopCategoryIds, description, address, url, sns, promotion, latitude, longitude);
    }

    public void deleteShopData(int shopId)
    {
        shopSettingModel.deleteShopData(shopId);
    }

    public void uploadShopImage(int shopId, Uri uri)
    {
        shopSettingModel.uploadShopImage(shopId, uri);
    }

    public void deleteShopImage(int shopId, int imageId)
    {
        shopSettingModel.deleteShopImage(shopId, imageId);
    }

    public void selectThumbnail(int shopId, int imageId)
    {
        shopSettingModel.selectThumbnail(shopId, imageId);
    }

    public List<Integer> getSelectedShopCategoryIds() {
        return selectedShopCategoryIds;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * are seen here too.
     */
    public void setSelectedShopCategoryIds(List<Integer> value) {
        selectedShopCategoryIds = value;
    }

    public List<ShopCategoryData> getShopCategoryData() {
        return shopCategoryData;
    }

    public void setShopCategoryData(List<ShopCategoryData> value) {
        shopCategoryData = value;
    }

    /**
     * Each call posts a new event holding true.
     */
    public void showShopCoupons() {
        this.shouldShowShopCoupons.postValue(new LiveDataEvent<>(true));
    }

    public LiveData<LiveDataEvent<Boolean>> getShouldShowShopCoupons() {
        return this.shouldShowShopCoupons;
    }

    public LiveData<Boolean> isShowCouponButton() {
        return this.isShowCouponButton;
    }

    /**
     * Posts true at once so the coupon button starts visible, then returns a new listener on each
     * call. The listener posts false only when the view cannot scroll further down, and true at
     * the top or mid-scroll.
     */
    public NestedScrollView.OnScrollChangeListener getNestedScrollListener() {
        isShowCouponButton.postValue(true);
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on top
                if (!v.canScrollVertically(-1)) {
                    // show button
                    showCouponButton();
                }
                // on bottom
                else if (!v.canScrollVertically(1)) {
                    // hide button
                    hideCouponButton();
                }
                // other point
                else {
                    // show button
                    showCouponButton();
                }
            }

            public void showCouponButton() {
                isShowCouponButton.postValue(true);
            }

            public void hideCouponButton() {
                isShowCouponButton.postValue(false);
            }
        };
    }
}
