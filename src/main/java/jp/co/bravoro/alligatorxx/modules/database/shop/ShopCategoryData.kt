/*
 * Combines one shop category row with all of its localized name rows, so callers can pick a
 * display name for a language. Room fills both fields when ShopCategoryDataDao loads a row.
 * Equality and hash include the name list, so a change to any name makes two loads unequal.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

class ShopCategoryData : Serializable {
    @Embedded
    lateinit var shopCategory: ShopCategory
    /**
     * Filled from shop_category_name rows whose shop_category_id equals shopCategory.id.
     */
    @Relation(parentColumn = "id", entityColumn = "shop_category_id")
    lateinit var shopCategoryNames: List<ShopCategoryName>
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        other as ShopCategoryData
        if (this.shopCategory.id != other.shopCategory.id) {
            return false
        }
        if (this.shopCategory.key != other.shopCategory.key) {
            return false
        }
        if (this.shopCategoryNames != other.shopCategoryNames) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.shopCategory.hashCode() * 31 + this.shopCategoryNames.hashCode()
    }

    /**
     * 言語に対応した店舗カテゴリを取得する
     *
     * @param languageId 言語ID
     * @return 店舗カテゴリ
     */
    fun getShopCategories(languageId: Int): String? {
        // Keeps only names for the given language that are non-null, then returns the first in
        // list order, or null when none match. For example, names (1, null) and (1, "Cafe") with
        // languageId 1 give "Cafe".
        return this.shopCategoryNames
            .filter { it.languageId == languageId }
            .filter { it.name != null }
            .map { it.name }
            .firstOrNull()
    }
}
