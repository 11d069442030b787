/*
 * Models the items a location list can hold, all sharing the Location marker interface: a user
 * entry carrying a geolocation id, a distance and the user with profile images, an event banner,
 * and a location banner that also wraps a service-layer banner.
 */
package jp.co.bravoro.alligatorxx.modules.location

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage

interface Location {
    data class User(val geolocationId: Int, val distance: Int, val userWithProfileImage: UserWithProfileImage): Location {
        /**
         * This overload takes a User, so it applies only when the argument's static type is User.
         * It ignores geolocationId and the outer distance, and compares selected fields of the
         * wrapped user plus the image file names.
         */
        fun equals(other: User): Boolean {
            val ms = userWithProfileImage.user
            val mf = other.userWithProfileImage.user
            if(ms.publicKey != mf.publicKey) return false
            if(ms.thumbnail != mf.thumbnail) return false
            if(ms.loginDate != mf.loginDate) return false
            if(ms.howlingType != mf.howlingType) return false
            if(ms.distance != mf.distance) return false
            if(ms.isBreedingFollower != mf.isBreedingFollower) return false
            if(ms.isFavoriteFollower != mf.isFavoriteFollower) return false
            val isl = userWithProfileImage.profileImages
            val ifl = other.userWithProfileImage.profileImages
            if(isl.size != ifl.size) return false

            // Images are compared pairwise by position, so the same file names in another order
            // count as different.
            for(i in 0 until isl.size) {
                val ims = isl[i]
                val imf = ifl[i]
                if(ims.fileName != imf.fileName) return false
            }

            return true
        }
    }
    data class EventBanner(
        val eventId: Int, val fileName:String, val width: Int, val height: Int, val description: String, val url: String
    ): Location
    data class LocationBanner(
        val locationBanner: jp.co.bravoro.alligatorxx.service.ad.LocationBanner,
        val id: Int, val fileName:String, val width: Int, val height: Int, val description: String, val url: String
    ): Location
}
