/*
 * Holds one notification entry as Moshi parses it from snake_case JSON keys, and converts it into
 * the data-layer Notification: a flat record plus its profile images.
 */
package jp.co.bravoro.alligatorxx.modules.notification.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData

data class Notification(
   @Json(name = "id") val id: Long,
   @Json(name = "public_key") val publicKey: String,
   @Json(name = "name") val name: String,
   @Json(name = "thumbnail") val thumbnail: Int,
   @Json(name = "profile_images") val profileImages: List<NotificationProfileImage>,
   @Json(name = "attribute") val attribute: Int,
   @Json(name = "breeder") val breeder: Int,
   @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
   @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
   @Json(name = "login_date") val loginDate: Long,
   @Json(name = "date") val date: Long,
   @Json(name = "action") val action: Int,
   @Json(name = "notify_count") val notifyCount: Int,
) {
   /**
    * The arguments are positional, so their order must match NotificationData's constructor;
    * profileImages is not passed here.
    */
   fun toRecord() = NotificationData(
      id, publicKey, name, thumbnail, attribute, breeder, isFavoriteFollower,
      isBreedingFollower, loginDate, date, action, notifyCount
   ).let {
      // The inner map shadows it, so inside it each image gets this entry's publicKey rather than
      // the record.
      jp.co.bravoro.alligatorxx.modules.notification.data.Notification(it, profileImages.map { it.toRecord(publicKey) })
   }
}
