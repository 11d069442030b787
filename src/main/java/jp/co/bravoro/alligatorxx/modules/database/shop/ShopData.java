/*
 * Bundles one Shop with its image list and category data so they can be serialized and passed
 * around together. Equality and hash code use only the shop and its images, and clone copies the
 * shop through Shop.clone and puts the same images in a new list. Category names are resolved on
 * each call for the language id User.getInt returns.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import jp.co.bravoro.alligatorxx.common.User;

public class ShopData implements Serializable {
    //<editor-fold desc="businessLogic">
    public Shop shop;

    public List<ShopImage> shopImages;

    public List<ShopCategoryData> shopCategories;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShopData)) return false;
        ShopData that = (ShopData) o;
        return Objects.equals(shop, that.shop) && Objects.equals(shopImages, that.shopImages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shop, shopImages);
    }

    @Override
    public ShopData clone() {
        ShopData result = new ShopData();
        result.shop = shop.clone();
        result.shopImages = new ArrayList<>(shopImages);
        return result;
    }

    //</editor-fold>

    public Shop getShop() {
        return shop;
    }

    public List<ShopImage> getShopImages() {
        return shopImages;
    }

    public List<ShopCategoryData> getShopCategories() {
        return shopCategories;
    }

    /**
     * Reads the language id anew on each call, maps every category to its name in that language
     * and drops those with no name.
     */
    public List<String> fetchShopCategoryNames() {
        final int LANG_ID = User.getInt("language");
        return this.shopCategories.stream().map((it) -> it.getShopCategories(LANG_ID))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Joins the names with a comma and space, for example Cafe and Bar give "Cafe, Bar"; no names
     * give an empty string.
     */
    public String createShopCategoryNameString() {
        return String.join(", ", fetchShopCategoryNames());
    }
}
