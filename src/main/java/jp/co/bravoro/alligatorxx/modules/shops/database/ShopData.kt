/*
 * Holds one shop row together with its images, matched on shop_id, and its categories, joined
 * through shop_category_xref, as Room loads them. Its derived properties build display values from
 * these lists: category names in the user's language, and the thumbnail image.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRef
import java.io.Serializable
import java.util.Objects

/**
 * An instance of this class represents a relationship between shops and shop_images/shop_categories.
 * Created by Relation annotation, not saved into SQLite table.
 */
data class ShopData(
    @Embedded var shop: Shop = Shop(),
    @Relation(parentColumn = "id", entityColumn = "shop_id")
    var shopImages: List<ShopImage> = emptyList(),
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            ShopCategoryXRef::class,
            parentColumn = "shop_id",
            entityColumn = "shop_category_id"
        )
    )
    var shopCategories: List<ShopCategoryData> = emptyList()
) : Serializable{
    override fun hashCode(): Int = Objects.hash(shop, shopImages, shopCategories)

    /**
     * Makes a shallow copy: the new object shares the same Shop instance and lists, so changing
     * the shop's fields through the copy changes this one too.
     */
    fun clone():ShopData{
        val shopData=ShopData()
        shopData.shop=shop
        shopData.shopImages=shopImages
        shopData.shopCategories=shopCategories
        return shopData
    }
    private fun fetchShopCategoryNames(): List<String> {
        val language = User.getInt("language")
        // Categories with no name for that language are dropped instead of shown blank.
        return shopCategories.mapNotNull {
            it.getShopCategoryName(language)
        }
    }

    /**
     * For names Cafe and Bar this gives "Cafe, Bar"; with no named categories it is an empty
     * string.
     */
    val shopCategoryName: String
        get() = fetchShopCategoryNames().joinToString(", ")

    /**
     * The first image flagged as thumbnail in list order, or null when none is.
     */
    val thumbnailImage: ShopImage?
        get() = shopImages.firstOrNull { it.isThumbnail }
}
