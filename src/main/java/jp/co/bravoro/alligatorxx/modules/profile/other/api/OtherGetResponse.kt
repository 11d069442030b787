/*
 * Describes the JSON body returned when another user's profile is fetched. It is a wrapper that
 * holds an Int result and a nested Data object with the profile fields. The @param:Json
 * annotations tie each constructor parameter to a snake_case JSON key. Renaming a Kotlin property
 * therefore keeps the wire format, while editing a name string changes which key is read. Nested
 * values such as Monster, Country and DateObject come from the profile data and api packages, so
 * their own parsing rules apply inside this object.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.api.Album
import jp.co.bravoro.alligatorxx.modules.profile.api.BreederPoint
import jp.co.bravoro.alligatorxx.modules.profile.api.Hobby
import jp.co.bravoro.alligatorxx.modules.profile.api.RecommendUser
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

/**
 * Wraps the payload with result read as a plain Int next to data. Neither parameter has a default
 * value, so a constructor call must supply both.
 */
data class OtherGetResponse(
    val result: Int,
    val data: Data
) {
    /**
     * Several properties are named differently from their keys: username reads name, x reads
     * twitter, purity reads purity_percentage, breederPoint reads percentage, recommendUsers reads
     * recommend, and howlingEndTime reads howling_ended_at. Only personal, territory and the four
     * social handles are nullable. Every other field is a non-null type with no default.
     */
    data class Data(
        @param:Json(name = "public_key") val publicKey: String,
        @param:Json(name = "name") val username: String,
        @param:Json(name = "thumbnail") val thumbnail: Int,
        @param:Json(name = "profile_images") val profileImages: List<ProfileImage>,

        @param:Json(name = "height") val height: Int,
        @param:Json(name = "weight") val weight: Int,
        @param:Json(name = "age") val age: Int,
        @param:Json(name = "attribute") val attribute: Monster,
        @param:Json(name = "attribute_level") val attributeLevel: Int,
        @param:Json(name = "breeder") val breeder: Monster,
        @param:Json(name = "breeder_level") val breederLevel: Int,
        @param:Json(name = "country") val country: Country,
        @param:Json(name = "personal") val personal: String?,
        @param:Json(name = "position") val position: Position,
        @param:Json(name = "territory") val territory: String?,
        @param:Json(name = "race") val race: Race,
        @param:Json(name = "language") val language: Language,
        @param:Json(name = "hobbies") val hobbies: List<Hobby>,
        @param:Json(name = "relationships") val relationships: List<Relationship>,

        @param:Json(name = "facebook") val facebook: String?,
        @param:Json(name = "twitter") val x: String?,
        @param:Json(name = "line") val line: String?,
        @param:Json(name = "instagram") val instagram: String?,

        @param:Json(name = "purity_percentage") val purity: Float,
        @param:Json(name = "public_breeding") val publicBreeding: PublicBreeding,

        @param:Json(name = "howling_type") val howlingType: HowlingType,
        @param:Json(name = "howling_message") val howlingMessage: String,
        @param:Json(name = "howling_ended_at") val howlingEndTime: DateObject,

        @param:Json(name = "login_at") val loginAt: DateObject,
        @param:Json(name = "distance") val distance: Int,

        @param:Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @param:Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @param:Json(name = "favorite_completed") val favoriteCompleted: Boolean,
        @param:Json(name = "breeding_completed") val breedingCompleted: Boolean,
        @param:Json(name = "block_completed") val blockCompleted: Boolean,

        @param:Json(name = "recommend") val recommendUsers: List<RecommendUser>,

        @param:Json(name = "percentage") val breederPoint: BreederPoint,
        @param:Json(name = "album") val album: Album,
        @param:Json(name = "howling_sensitivity") val howlingSensitivity: Int
    )
}
