/*
 * Holds a shop as received from the API and converts it into database records. toEntity copies the
 * scalar fields, state and dates into a database Shop and adds the management and draft flags
 * supplied by the caller. toImageEntities turns the image list into separate ShopImage rows linked
 * by this shop's id.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.common.DateData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage

/**
 * createdAt, updatedAt, deletedAt and endedAt have no default, so every construction must pass
 * them, even if only as null.
 */
data class Shop(
    var id: Int = -1,
    @SerializedName("name")
    var name: String = "",
    var description: String = "",
    var address: String = "",
    var url: String = "",
    var sns: String = "",
    var promotion: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var distance: Double = 0.0,
    var state: State = State(),
    var users: List<User> = listOf(),
    var images: List<Image> = listOf(),
    @Json(name = "created_at")
    var createdAt: DateData?,
    @Json(name = "updated_at")
    var updatedAt: DateData?,
    @Json(name = "deleted_at")
    var deletedAt: DateData?,
    @Json(name = "ended_at")
    var endedAt: DateData?,
    var categories: List<ShopCategory> = listOf()
) {
    /**
     * isManagement and isDraft are not in the API data; the caller supplies them. Users, images
     * and categories are not copied here.
     */
    fun toEntity(isManagement: Boolean, isDraft: Boolean = false): jp.co.bravoro.alligatorxx.modules.shops.database.Shop {
        val entity = jp.co.bravoro.alligatorxx.modules.shops.database.Shop()
        entity.id = id
        entity.name = name
        entity.description = description
        entity.address = address
        entity.url = url
        entity.sns = sns
        entity.promotion = promotion
        entity.distance = distance
        val entityState = jp.co.bravoro.alligatorxx.modules.shops.database.Shop.State()
        // Missing state parts become sentinels. For example, a state with only key set yields id
        // -1, name "" and value -1.
        entityState.id = state.id ?: -1
        entityState.name = state.name ?: ""
        entityState.key = state.key ?: ""
        entityState.value = state.value ?: -1
        entity.state = entityState
        entity.isManagement = isManagement
        entity.isDraft = isDraft
        entity.latitude = latitude
        entity.longitude = longitude
        // A date converts only when present; a missing one stays null on the entity.
        entity.createdAt = createdAt?.toEntity()
        entity.updatedAt = updatedAt?.toEntity()
        entity.deletedAt = deletedAt?.toEntity()
        entity.endedAt = endedAt?.toEntity()
        return entity
    }

    fun toImageEntities(): List<ShopImage> {
        // Each image becomes one ShopImage in the same order, so an empty image list gives an
        // empty result.
        return images.map { image ->
            val shopImage = ShopImage()
            shopImage.shopId = id
            shopImage.imageId = image.id
            shopImage.isThumbnail = image.thumbnail
            shopImage.fileName = image.fileName
            shopImage.updatedAt = image.updatedAt
            shopImage
        }
    }
}
