/*
 * Stores a shop featured in a pickup as a Room row in pickup_shops, with a composite index on
 * shop_id then pickup_id. The hand-written equals and hashCode cover every column. clone builds a
 * new default instance and copies each field into it. Any new column must be added to equals,
 * hashCode and clone together, or copies and comparisons will silently ignore it.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.pickup

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Objects
import jp.co.bravoro.alligatorxx.modules.database.DateData

/**
 * The index column order means lookups by shop_id alone, or by shop_id plus pickup_id, can use it,
 * but lookups by pickup_id alone cannot.
 */
@Entity(tableName = "pickup_shops", indices = [Index(value =["shop_id", "pickup_id"])])
data class PickupShop(
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo(name = "pickup_id")
    var pickupId: Int = -1,
    @ColumnInfo(name = "shop_id")
    var shopId: Int = -1,
    @ColumnInfo
    var name: String = "",
    @ColumnInfo(name = "file_name")
    var fileName: String = "",
    @ColumnInfo
    var description: String = "",
    @ColumnInfo(name = "created_at")
    var createdAt: DateData? = null,
    @ColumnInfo(name = "updated_at")
    var updatedAt: DateData? = null,
    @ColumnInfo(name = "deleted_at")
    var deletedAt: DateData? = null,
    @ColumnInfo(name = "started_at")
    var startedAt: DateData? = null,
    @ColumnInfo(name = "ended_at")
    var endedAt: DateData? = null
    ) : Serializable {
    /**
     * Compares all eleven properties. Objects.equals makes two null dates equal and leaves
     * non-null dates to DateData's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickupShop) return false
        if (id != other.id) return false
        if (pickupId != other.pickupId) return false
        if (shopId != other.shopId) return false
        if (name != other.name) return false
        if (fileName != other.fileName) return false
        if (description != other.description) return false

        if (!Objects.equals(createdAt, other.createdAt)) return false
        if (!Objects.equals(updatedAt, other.updatedAt)) return false
        if (!Objects.equals(deletedAt, other.deletedAt)) return false
        if (!Objects.equals(startedAt, other.startedAt)) return false
        if (!Objects.equals(endedAt, other.endedAt)) return false
        return true
    }
    /**
     * Hashes the same eleven fields as equals, so equal objects hash alike. The fields are mutable
     * vars, so changing one while the object sits in a HashSet or map key would hide it.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, pickupId, shopId, name, fileName, description, createdAt, updatedAt, deletedAt, startedAt, endedAt)
    }

    /**
     * A shallow copy: the clone refers to the same DateData objects, so mutating a date through
     * one instance shows in the other.
     */
    fun clone(): PickupShop {
        val shop = PickupShop()
        shop.id = id
        shop.pickupId = pickupId
        shop.shopId = shopId
        shop.name = name
        shop.fileName = fileName
        shop.description = description
        shop.createdAt = createdAt
        shop.updatedAt = updatedAt
        shop.deletedAt = deletedAt
        shop.startedAt = startedAt
        shop.endedAt = endedAt
        return shop
    }
}
