package jp.co.bravoro.alligatorxx.modules.shops.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.io.Serializable

/**
 * ShopImages represent images of shop.
 */
@Entity(
    tableName = "shop_images",
    primaryKeys = ["shop_id", "image_id"],
    indices = [Index(value = ["shop_id", "is_thumbnail"])]
)
/**
 * Rows are unique only by the (shop_id, image_id) key, so a shop keeps each of its images; the
 * (shop_id, is_thumbnail) index is not unique.
 */
data class ShopImage(
    @ColumnInfo(name = "shop_id", index = true)
    var shopId: Int = -1,

    @ColumnInfo(name = "image_id", index = true)
    var imageId: Int = -1,

    @ColumnInfo(name = "is_thumbnail", index = true)
    var isThumbnail: Boolean = false,

    @ColumnInfo(name = "file_name")
    var fileName: String = "",

    @ColumnInfo(name = "updated_at")
    var updatedAt: String = ""
) : Serializable
