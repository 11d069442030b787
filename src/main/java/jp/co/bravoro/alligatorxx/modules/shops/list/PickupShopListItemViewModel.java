/*
 * Holds the pickup shop of one list row and, when visitShop runs, passes that shop's id to the
 * ShopListModel injected during construction. setPickupShop must be called first; while no shop is
 * set, visitShop does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.PickupShop;

public class PickupShopListItemViewModel extends ViewModel {

    @Inject
    ShopListModel shopListModel;
    private PickupShop pickupShop;

    public PickupShopListItemViewModel() {
        // A new component is built for every instance, and inject fills shopListModel before the
        // constructor returns, so visitShop can rely on it.
        var component = DaggerShopComponent.create();
        component.inject(this);
    }


    public PickupShop getPickupShop() {
        return pickupShop;
    }

    public void setPickupShop(PickupShop pickupShop) {
        this.pickupShop = pickupShop;
    }

    public void visitShop() {
        if (pickupShop == null) {
            return;
        }
        shopListModel.setVisitShopId(pickupShop.getShopId());
    }
}
