/*
 * Holds a shop category as a Serializable local model, built from the API category by
 * convertShopCategory, which copies id, key and priority and turns the three timestamps into
 * DateData.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import java.io.Serializable

import jp.co.bravoro.alligatorxx.modules.database.DateData

class ShopCategory : Serializable {
    /**
     * Both id and priority default to -1 until they are filled from a response.
     */
    var id = - 1
    var key: String? = null
    var priority = - 1
    var createdAt: DateData? = null
    var updatedAt: DateData? = null
    var deletedAt: DateData? = null
    companion object {
        /**
         * Unlike the other converters, this one takes a non-null response and has no empty
         * fallback.
         */
        fun convertShopCategory(_shopCategory: jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCategory): ShopCategory {
            val ret = ShopCategory()
            ret.id = _shopCategory.id
            ret.key = _shopCategory.key
            ret.priority = _shopCategory.priority
            ret.createdAt = DateData.convertDate(_shopCategory.createdAt)
            ret.updatedAt = DateData.convertDate(_shopCategory.updatedAt)
            ret.deletedAt = DateData.convertDate(_shopCategory.deletedAt)
            return ret
        }
    }
}
