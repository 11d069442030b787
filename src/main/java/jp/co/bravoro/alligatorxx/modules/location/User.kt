/*
 * Pairs a stored user and profile image with a geolocation id and distance.
 */
package jp.co.bravoro.alligatorxx.modules.location

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage

data class User(
    val geolocationId: Int,
    val distance: Int,
    val userWithProfileImage: UserWithProfileImage
)
