/*
 * Moshi model of a pickup entry with an optional nested Shop and nullable DateData timestamps;
 * toEntity copies these values field by field into the pickup database entity.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.common.DateData
import jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShop as PickupShopEntity

data class PickupShop(
  var id: Int = -1,
  @Json(name = "shop_id")
  var shopId: Int = -1,
  @Json(name = "file_name")
  var fileName: String = "",
  var description: String = "",
  var shop: Shop?,
  @Json(name = "created_at")
  var createdAt: DateData?,
  @Json(name = "updated_at")
  var updatedAt: DateData?,
  @Json(name = "deleted_at")
  var deletedAt: DateData?,
  @Json(name = "started_at")
  var startedAt: DateData?,
  @Json(name = "ended_at")
  var endedAt: DateData?
) {
	// Converts this API model into the database entity.
	fun toEntity(): PickupShopEntity {
		val pickupShop = PickupShopEntity()
		// The API id goes into the entity's pickupId field.
		pickupShop.pickupId = this.id
		pickupShop.shopId = this.shopId
		// Without a nested shop, the name falls back to an empty string.
		pickupShop.name = this.shop?.name ?: ""
		pickupShop.fileName = this.fileName
		pickupShop.description = this.description
		// Each date is converted through DateData.toEntity only when present, so a missing date
		// stays null on the entity.
		pickupShop.createdAt = this.createdAt?.toEntity()
		pickupShop.updatedAt = this.updatedAt?.toEntity()
		pickupShop.deletedAt = this.deletedAt?.toEntity()
		pickupShop.startedAt = this.startedAt?.toEntity()
		pickupShop.endedAt = this.endedAt?.toEntity()
		return pickupShop
	}
}
