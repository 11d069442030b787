/*
 * Holds one ShopData for a list row, picks its thumbnail image, and reports a tap by posting the
 * shop's id to ShopListModel's visit-shop LiveData.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;

public class ShopListItemViewModel extends ViewModel {

    @Inject
    ShopListModel shopListModel;
    private ShopData shop;

    public ShopListItemViewModel() {
        DaggerShopComponent.create().inject(this);
    }

    public ShopData getShop() {
        return shop;
    }

    public void setShop(ShopData shop) {
        this.shop = shop;
    }

    public ShopImage getThumbnailShopImage() {
        if (shop == null) {
            return null;
        }
        // Returns the first image, in list order, whose isThumbnail is true. With no such image
        // the result is null, the same as with no shop.
        return shop.getShopImages().stream().filter(ShopImage::isThumbnail).findFirst().orElse(null);
    }

    public void visitShop() {
        if (shop == null) {
            return;
        }
        shopListModel.setVisitShopId(shop.getShop().getId());
    }
}
