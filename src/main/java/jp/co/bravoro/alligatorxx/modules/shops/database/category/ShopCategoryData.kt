package jp.co.bravoro.alligatorxx.modules.shops.database.category

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable
import java.util.Objects

data class ShopCategoryData(
    @Embedded var shopCategory: ShopCategory,
    @Relation(
        parentColumn = "id", // ShopCategory id
        entityColumn = "shop_category_id" // ShopCategoryName shop_category_id
    )
    var shopCategoryNames: List<ShopCategoryName>
) : Serializable {

    /**
     * If the shop category and all the shop category name are the same
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopCategoryData) return false

        // Only id, key and names count. Changing priority, timestamps or isSelected still leaves
        // two objects equal.
        if (this.shopCategory.id != other.shopCategory.id) return false
        if (this.shopCategory.key != other.shopCategory.key) return false
        if (this.shopCategoryNames != other.shopCategoryNames) return false
        return true
    }

    /**
     * Hashes the same three values that equals compares.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            this.shopCategory.id,
            this.shopCategory.key,
            this.shopCategoryNames
            )
    }

    /**
     * Get the shop category name by client language id
     * @param languageId the client language id
     * @return null if the shop category name is not exist, otherwise the shop category name
     */
    fun getShopCategoryName(languageId: Int) : String? {
        // The first match wins. Empty names are skipped, so a language that has only blank names
        // gives null.
        val modelShopCategoryName = shopCategoryNames.firstOrNull {
            it.languageId == languageId && it.name.isNotEmpty()
        }
        return modelShopCategoryName?.name
    }
}
