/*
 * Holds the state of one shop's detail screen. Shop data, status, messages and report results come
 * from the injected ShopModel. The view model keeps its own state: the shop id, the map
 * coordinates, one-time map and coupon events, and whether the coupon button is shown. Call
 * setShopId before sendReport. The scroll listener from getNestedScrollListener drives
 * isShowCouponButton.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop;

import android.net.Uri;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;

public class ShopViewModel extends ViewModel {
    @Inject
    ShopModel shopModel;
    /**
     * -1 marks that no shop has been set; sendReport passes it on unchanged.
     */
    private int shopId = -1;
    /**
     * Taken from Geolocation when the view model is built. The setters replace these values, and
     * showGoogleMap uses whatever is stored.
     */
    private double latitude = Geolocation.getCurrentLatitude();
    private double longitude = Geolocation.getCurrentLongitude();
    private final MutableLiveData<LiveDataEvent<Uri>> openGoogleMapUri = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> shouldShowShopCoupons = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowCouponButton = new MutableLiveData<>();

    public ShopViewModel() {
        DaggerShopComponent.create().inject(this);
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopModel.getShopStatus();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsSentReport() {
        return shopModel.getIsSentReport();
    }

    public LiveData<LiveDataEvent<Uri>> getOpenGoogleMapUri() {
        return openGoogleMapUri;
    }

    public void showGoogleMap() {
        // Joins the values with Java's double-to-string. For example, 35.68 and 139.76 give
        // query=35.68,139.76. postValue lets this be called from any thread.
        openGoogleMapUri.postValue(new LiveDataEvent<>(Uri.parse("https://www.google.com/maps/search/?api=1&query=" + latitude + "," + longitude)));
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LiveData<LiveDataEvent<String>> getMessage() {
        return shopModel.getMessage();
    }

    public LiveData<ShopData> getShopFilteredByShopID() {
        return shopModel.getShopFilteredByShopID();
    }

    /**
     * Uses its argument, not the stored shopId; the result arrives through
     * getShopFilteredByShopID.
     */
    public void loadShopData(int shopID) {
        shopModel.loadShopData(shopID);
    }

    /**
     * Uses the stored shopId, so setShopId must come first or the report carries -1.
     */
    public void sendReport(int shopReportTypeId, String comment) {
        shopModel.sendReport(shopId, shopReportTypeId, comment);
    }

    public void showShopCoupons() {
        shouldShowShopCoupons.postValue(new LiveDataEvent<>(true));
    }

    public LiveData<LiveDataEvent<Boolean>> getShouldShowShopCoupons() {
        return shouldShowShopCoupons;
    }

    public LiveData<Boolean> isShowCouponButton() {
        return isShowCouponButton;
    }

    public NestedScrollView.OnScrollChangeListener getNestedScrollListener() {
        // Each call shows the button at once and returns a new listener.
        isShowCouponButton.postValue(true);
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The button hides only when the view cannot scroll further down. Content too
                // short to scroll matches the top case, so the button stays shown.
                if (!v.canScrollVertically(-1)) {
                    //ページ最上部
                    showCouponButton();
                } else if (!v.canScrollVertically(1)) {
                    //ページ最下部
                    hideCouponButton();
                } else {
                    //最上部と最下部以外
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
