/*
 * Backs one shop image row. It holds the adapter's current image list and this row's image id, and
 * it resolves the row's image from them. On showShopImage it broadcasts a copy of the list and the
 * id in-process under the ACTION_SHOP_VIEW_SHOP_IMAGE action.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop.image;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;

public class ShopImageItemViewModel extends ViewModel {

    private int shopImageId;

    private List<ShopImage> shopImages;

    public List<ShopImage> getShopImages() {
        return shopImages;
    }

    public void setShopImages(List<ShopImage> shopImages) {
        this.shopImages = shopImages;
    }

    public void setShopImageId(int shopImageId) {
        this.shopImageId = shopImageId;
    }

    /**
     * Runs a linear search by id and returns the first match, or null when no image has this id.
     * setShopImages must have been called first.
     */
    public ShopImage getShopImage() {
        return shopImages.stream()
                .filter(shopImage -> shopImage.getImageId() == shopImageId)
                .findFirst().orElse(null);
    }

    public void showShopImage() {
        Intent intent = new Intent();
        intent.setAction("ACTION_SHOP_VIEW_SHOP_IMAGE");
        // The list is copied into an ArrayList so the call matches the Serializable putExtra
        // overload, which a plain List type does not.
        intent.putExtra("shop_images", new ArrayList<>(shopImages));
        intent.putExtra("shop_image_id", shopImageId);

        // sendBroadcastSync runs the matching receivers on the calling thread before returning.
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).sendBroadcastSync(intent);
    }

}
