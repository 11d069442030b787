/*
 * Models the reply that returns one user's profile for the event feature, with Moshi binding each
 * snake_case JSON key to a Kotlin property through its @Json name. The top-level object carries a
 * numeric result beside a nested Data that holds the profile fields. Those fields reuse the
 * profile module's types for monsters, country, position, race, relationships, hobbies, images and
 * login time, and add an event message and appeal state.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.profile.api.Hobby
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

data class EventGetUserResponse(
    val result: Int,
    val data: Data
) {
    data class Data(
        @Json(name = "public_key") val publicKey: String,
        @Json(name = "name") val username: String,
        @Json(name = "thumbnail") val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage>,
        @Json(name = "height") val height: Int,
        @Json(name = "weight") val weight: Int,
        @Json(name = "age") val age: Int,
        @Json(name = "attribute") val attribute: Monster,
        @Json(name = "attribute_level") val attributeLevel: Int,
        @Json(name = "breeder") val breeder: Monster,
        @Json(name = "breeder_level") val breederLevel: Int,
        @Json(name = "country") val country: Country,
        @Json(name = "personal") val personal: String?,
        @Json(name = "position") val position: Position,
        @Json(name = "territory") val territory: String?,
        @Json(name = "race") val race: Race,
        @Json(name = "hobbies") val hobbies: List<Hobby>,
        @Json(name = "relationships") val relationships: List<Relationship>,
        @Json(name = "facebook") val facebook: String?,
        @Json(name = "twitter") val x: String?,
        @Json(name = "line") val line: String?,
        @Json(name = "instagram") val instagram: String?,
        @Json(name = "purity_percentage") val purity: Float,
        @Json(name = "login_at") val loginAt: DateObject,
        @Json(name = "distance") val distance: Int,
        @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @Json(name = "event_message") val eventMessage: String,
        @Json(name = "event_appeal") val eventAppealStatus: EventAppealState
    )
}
