/*
 * Models a shop as stored in Room. The shop row from the "shops" table is embedded, and three
 * lists are loaded alongside it by matching the shop's id. Images and social media accounts are
 * matched on their shop_id column. Categories are reached through the ManagementShopCategoryXRef
 * join table, which links shop_id to category_id.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data

import android.net.Uri

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Junction
import androidx.room.PrimaryKey
import androidx.room.Relation

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryXRef
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount

data class ManagementShop(
    @Embedded val data: Data,
    @Relation(
        parentColumn = "id",
        entityColumn = "shop_id"
    )
    val images: List<Image>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ManagementShopCategoryXRef::class,
            parentColumn = "shop_id",
            entityColumn = "category_id"
        )
    )
    val categories: List<ManagementShopCategory>,
    @Relation(
        parentColumn = "id",
        entityColumn = "shop_id"
    )
    val socialMediaAccounts: List<ManagementShopSocialMediaAccount>
) {
    /**
     * Returns the first image flagged as thumbnail, in list order. If several are flagged, the
     * earliest wins. If none are flagged or the list is empty, it returns null.
     */
    fun getThumbnailImage() = images.firstOrNull { it.isThumbnail }

    /**
     * One row of "shops"; the embedded State and DateObject fields become columns of this same
     * row. getRemainingDays parses endedAt.date, which must match "yyyy-MM-dd HH:mm:ss.S" or
     * parsing throws. It counts only whole 24-hour spans and goes negative once the end has
     * passed. For example, 47 hours until the end gives 1.
     */
    @Entity(tableName = "shops")
    data class Data(
        @PrimaryKey val id: Int,
        val name: String,
        val description: String,
        val address: String,
        val url: String,
        val other: String,
        val promotion: String,
        val latitude: Double,
        val longitude: Double,
        @Embedded val state: State,
        val isDraft: Boolean,
        @Embedded val createdAt: DateObject,
        @Embedded val updatedAt: DateObject,
        @Embedded val deletedAt: DateObject?,
        @Embedded val endedAt: DateObject,
    ) {
        // Days from now until the end date
        fun getRemainingDays() = ChronoUnit.DAYS.between(LocalDateTime.now(), LocalDateTime.parse(endedAt.date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")))

        /**
         * Stored as columns on the shop row, not as a separate table.
         */
        data class State(
            val id: Int,
            val name: String,
            val key: String,
            val value: Int
        )
    }

    /**
     * Keyed by the (shop_id, image_id) pair, so a REPLACE insert of an existing pair overwrites
     * that image row. The updatedAt columns get the "update_at" prefix.
     */
    @Entity(tableName = "shop_images", primaryKeys = ["shop_id", "image_id"])
    data class Image(
        @ColumnInfo(name = "shop_id") val shopId: Int,
        @ColumnInfo(name = "image_id") val imageId: Int,
        @ColumnInfo(name = "is_thumbnail") val isThumbnail: Boolean,
        @ColumnInfo(name = "file_name") val fileName: String,
        @Embedded(prefix = "update_at") val updatedAt: DateObject,
        val uri: Uri = Uri.EMPTY
    ) {
        /**
         * Builds an image from the stored columns only, with uri set to Uri.EMPTY.
         */
        constructor(
            shopId: Int,
            imageId: Int,
            isThumbnail: Boolean,
            fileName: String,
            updatedAt: DateObject
        ) : this(shopId, imageId, isThumbnail, fileName, updatedAt, Uri.EMPTY)
    }
}
