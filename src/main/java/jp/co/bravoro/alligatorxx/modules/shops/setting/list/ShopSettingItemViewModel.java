/*
 * Backs one row of the shop settings list. It holds the ShopData the adapter binds to it and
 * forwards row actions, opening a shop's settings or renewing it, to the injected
 * ShopSettingListModel by shop id. The constructor builds a new DaggerShopComponent to fill that
 * model field.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;

public class ShopSettingItemViewModel extends ViewModel {
    private ShopData shopData;

    @Inject
    ShopSettingListModel shopSettingListModel;

    public ShopSettingItemViewModel() {
        DaggerShopComponent.create().inject(this);
    }

    public void openShopSetting(){
        if(null == shopData){
            return;
        }
        shopSettingListModel.openShopSetting(shopData.shop.getId());
    }

    public void setShopData(ShopData shopData) {
        this.shopData = shopData;
    }

    public ShopData getShopData() {
        return shopData;
    }

    public ShopImage getThumbnailShopImage(){
        if(null == shopData){
            return null;
        }
        // Returns the first image flagged as thumbnail; callers get null both when no data is set
        // and when no image is a thumbnail.
        return shopData.getShopImages().stream().filter(ShopImage::isThumbnail).findFirst().orElse(null);
    }

    public void renewal(){
        shopSettingListModel.renewal(shopData.shop.getId());
    }

}
