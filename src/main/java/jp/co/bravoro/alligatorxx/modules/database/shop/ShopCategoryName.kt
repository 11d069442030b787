/*
 * Stores one localized name of a shop category, keyed by its own id and linked to a category
 * through shop_category_id and to a language through language_id. The three timestamps are
 * embedded as column groups with their own prefixes. convertShopCategoryName builds rows from the
 * API response, and ShopCategoryData's relation groups them under their category.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

import jp.co.bravoro.alligatorxx.modules.database.DateData

@Entity(tableName = "shop_category_name")
class ShopCategoryName : Serializable {
    @PrimaryKey
    var id: Int = -1
    @ColumnInfo(name = "shop_category_id")
    var shopCategoryId: Int = -1
    @ColumnInfo(name = "language_id")
    var languageId: Int = -1
    var name: String? = null
    @Embedded(prefix = "created_")
    var createdAt: DateData? = null
    @Embedded(prefix = "updated_")
    var updatedAt: DateData? = null
    @Embedded(prefix = "deleted_")
    var deletedAt: DateData? = null

    /**
     * Compares only id, category, language and name. The created, updated and deleted timestamps
     * are ignored, so rows that differ only in their dates count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is ShopCategoryName) return false
        if (id != other.id) {
            return false
        }
        if (shopCategoryId != other.shopCategoryId) {
            return false
        }
        if (languageId != other.languageId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    /**
     * Mixes the same four fields as equals with the usual multiply-by-31 step, and a null name
     * counts as 0, so rows that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + shopCategoryId
        result = 31 * result + languageId
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Returns null for a null response. Otherwise it copies each field and converts each
         * timestamp through DateData.convertDate.
         */
        fun convertShopCategoryName(_shopCategoryName: jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCategoryName?): ShopCategoryName? {
            if (_shopCategoryName == null) {
                return null
            }
            val shopCategoryName = ShopCategoryName()
            shopCategoryName.id = _shopCategoryName.id
            shopCategoryName.shopCategoryId = _shopCategoryName.shopCategoryId
            shopCategoryName.languageId = _shopCategoryName.languageId
            shopCategoryName.name = _shopCategoryName.name
            shopCategoryName.createdAt = DateData.convertDate(_shopCategoryName.createdAt)
            shopCategoryName.updatedAt = DateData.convertDate(_shopCategoryName.updatedAt)
            shopCategoryName.deletedAt = DateData.convertDate(_shopCategoryName.deletedAt)
            return shopCategoryName
        }

    }
}
