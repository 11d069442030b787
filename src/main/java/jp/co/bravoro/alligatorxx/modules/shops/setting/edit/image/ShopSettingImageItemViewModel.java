/*
 * Holds the ShopImage of one image row and, when showShopImageMenu runs, sends it in a local
 * broadcast with action ACTION_SHOP_SETTING_SHOW_SHOP_IMAGE_MENU under the extra "shop_image".
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;

public class ShopSettingImageItemViewModel extends ViewModel {

    private ShopImage shopImage;

    public ShopImage getShopImage() {
        return shopImage;
    }

    public void setShopImage(ShopImage shopImage) {
        this.shopImage = shopImage;
    }

    public void showShopImageMenu() {
        Intent intent = new Intent();
        intent.setAction("ACTION_SHOP_SETTING_SHOW_SHOP_IMAGE_MENU");
        intent.putExtra("shop_image", shopImage);
        // sendBroadcastSync runs the matching receivers before it returns, so the menu request is
        // handled before this method finishes.
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).sendBroadcastSync(intent);
    }
}
