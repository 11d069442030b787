/*
 * Describes the JSON body returned when match candidates are fetched, and turns it into MatchUser
 * entities. Moshi fills Data and its nested ProfileImage from snake_case keys through the @Json
 * names. The response's toEntity maps each Data in turn. Each Data builds one MatchUser and passes
 * its own publicKey down, so every profile image is tied to the user who owns it.
 */
package jp.co.bravoro.alligatorxx.modules.match.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Hobby
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

data class MatchGetResponse(
    val result: MatchResult,
    val data: List<Data>,
) {
    /**
     * Keeps the order and length of data, so an empty list yields an empty list; result is not
     * read here.
     */
    fun toEntity() = data.map { it.toEntity() }

    data class Data(
        // クロスにおける相手が自分に対してしたい評価(自分目線)
        @Json(name = "opponent_evaluation") val targetEvaluation: EvaluationType,

        @Json(name = "public_key") val publicKey: String,
        val name: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage>,

        val height: Int,
        val weight: Int,
        val age: Int,
        val country: Country,
        val race: Race,
        val distance: Int,
        val position: Position,
        val territory: String?,
        val hobbies: List<Hobby>,
        val relationships: List<Relationship>,
        val x: String?,
        val facebook: String?,
        val line: String?,
        val instagram: String?,
        val personal: String?,
        @Json(name = "login_at") val loginAt: DateObject,
    ) {
        /**
         * The payload has only the opponent's evaluation, so the user's own evaluation starts as
         * EvaluationType.NONE and evaluatedAt as null. The images are mapped here and passed
         * beside MatchUser.Data rather than inside it.
         */
        fun toEntity() = MatchUser(
            data = MatchUser.Data(
                publicKey = publicKey,
                name = name,
                thumbnail = thumbnail,
                height = height,
                weight = weight,
                age = age,
                country = country,
                race = race,
                distance = distance,
                position = position,
                territory = territory,
                hobbies = hobbies,
                relationships = relationships,
                x = x,
                facebook = facebook,
                line = line,
                instagram = instagram,
                personal = personal,
                loginAt = loginAt,
                userEvaluation = EvaluationType.NONE,
                targetEvaluation = targetEvaluation,
                evaluatedAt = null,
            ),
            profileImages = profileImages.map { it.toEntity(publicKey) }
        )

        /**
         * One profile image slot; it carries no owner key, which toEntity must be given.
         */
        data class ProfileImage(
            @Json(name = "image_number") val imageNumber: Int,
            @Json(name = "mask") val isMask: Boolean,
            @Json(name = "file_name") val fileName: String,
            @Json(name = "updated_at") val updatedAt: DateObject,
        ) {
            // The arguments are positional, so their order must follow the MatchUser.ProfileImage
            // constructor: publicKey, imageNumber, isMask, fileName, updatedAt.
            fun toEntity(publicKey: String) = MatchUser.ProfileImage(publicKey, imageNumber, isMask, fileName, updatedAt)
        }
    }
}
