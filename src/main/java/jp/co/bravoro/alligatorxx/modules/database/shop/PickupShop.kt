/*
 * Holds a pickup shop entry as a Serializable local model. It is filled from the shops API
 * response by convert, which copies the text fields and turns each timestamp into DateData. equals
 * and hashCode cover the same eleven fields. clone copies them into a new instance.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import java.io.Serializable
import java.util.Objects

import jp.co.bravoro.alligatorxx.modules.database.DateData

class PickupShop : Serializable {
    /**
     * convert never sets this, so converted objects keep 0; the response id goes into pickupId
     * instead.
     */
    var id = 0
    var pickupId = -1
    var shopId = -1
    var name: String? = null
    var fileName: String? = null
    var description: String? = null
    var createdAt: DateData? = null
    var updatedAt: DateData? = null
    var deletedAt: DateData? = null
    var startedAt: DateData? = null
    var endedAt: DateData? = null

    override fun equals(_target: Any?): Boolean {
        if (this === _target) {
            return true
        }
        if (_target !is PickupShop) {
            return false
        }
        // Fields are checked in order and the first mismatch returns false; Kotlin's nullable
        // String equals treats two nulls as equal.
        return if (id != _target.id) false else if (pickupId != _target.pickupId) false else if (shopId != _target.shopId) false else if (! name.equals(_target.name)) false else if (! fileName.equals(_target.fileName)) false else if (! description.equals(_target.description)) false else if (! Objects.equals(createdAt, _target.createdAt)) false else if (! Objects.equals(updatedAt, _target.updatedAt)) false else if (! Objects.equals(deletedAt, _target.deletedAt)) false else if (! Objects.equals(startedAt, _target.startedAt)) false else Objects.equals(endedAt, _target.endedAt)
    }

    override fun hashCode(): Int {
        return Objects.hash(id, pickupId, shopId, name, fileName, description, createdAt, updatedAt, deletedAt, startedAt, endedAt)
    }

    /**
     * A shallow copy, so the DateData objects are shared with the original.
     */
    fun clone(): PickupShop {
        val ret = PickupShop()
        ret.id = id
        ret.pickupId = pickupId
        ret.shopId = shopId
        ret.name = name
        ret.fileName = fileName
        ret.description = description
        ret.createdAt = createdAt
        ret.updatedAt = updatedAt
        ret.deletedAt = deletedAt
        ret.startedAt = startedAt
        ret.endedAt = endedAt
        return ret
    }

    companion object {
        /**
         * A null response yields a default object with pickupId and shopId both -1.
         */
        fun convert(_shopPickup: jp.co.bravoro.alligatorxx.modules.shops.api.response.PickupShop?): PickupShop {
           val ret = PickupShop()
            if(_shopPickup == null) return ret
            ret.pickupId = _shopPickup.id
            ret.shopId = _shopPickup.shopId
            // The name comes from the nested shop object, not from the pickup entry itself.
            ret.name = _shopPickup.shop.name
            ret.fileName = _shopPickup.fileName
            ret.description = _shopPickup.description
            ret.createdAt = DateData.convertDate(_shopPickup.createdAt)
            ret.updatedAt = DateData.convertDate(_shopPickup.updatedAt)
            ret.deletedAt = DateData.convertDate(_shopPickup.deletedAt)
            ret.startedAt = DateData.convertDate(_shopPickup.startedAt)
            ret.endedAt = DateData.convertDate(_shopPickup.endedAt)
            return ret
        }
    }
}
