/*
 * Models the JSON body returned when fetching match histories, using Moshi `@Json` names to map
 * snake_case keys onto Kotlin properties. Conversion to domain objects starts at the outer
 * `toEntity`, which maps each `Data` row to a `MatchHistory`. Each row builds a
 * `MatchHistory.Data` from its profile and evaluation fields. It then converts its profile images,
 * passing its own `publicKey` down so every image entity records which user it belongs to.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class MatchHistoriesGetResponse(
    val result:Int,
    val data:List<Data>
){
    data class Data(
        @Json(name = "public_key")
        val publicKey: String,
        val name: String,
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        val thumbnail: Int,
        @Json(name = "profile_images")
        val profileImages: List<ProfileImage>,
        val distance: Int,
        @Json(name = "login_at")
        val loginAt: DateObject,
        @Json(name = "is_breeding_follower")
        val isBreedingFollower: Boolean,
        @Json(name = "is_favorite_follower")
        val isFavoriteFollower: Boolean,
        @Json(name = "howling_type")
        val howlingType: HowlingType,
        @Json(name = "user_evaluation")
        val userEvaluation: EvaluationType,
        @Json(name = "target_evaluation")
        val targetEvaluation: EvaluationType,
        @Json(name = "evaluated_at")
        val evaluatedAt: DateObject
    ){
        /**
         * The images are not passed into `MatchHistory.Data` but as the second constructor
         * argument, each one tagged with this row's `publicKey`.
         */
        fun toEntity(): MatchHistory{
           return MatchHistory(
                MatchHistory.Data(
                    publicKey = publicKey,
                    name =  name,
                    country = country,
                    height = height,
                    weight =  weight,
                    age = age,
                    thumbnail = thumbnail,
                    loginAt = loginAt,
                    distance = distance,
                    isFavoriteFollower = isFavoriteFollower,
                    isBreedingFollower = isBreedingFollower,
                    howlingType = howlingType,
                    userEvaluation = userEvaluation,
                    targetEvaluation = targetEvaluation,
                    evaluatedAt = evaluatedAt
                ),
               profileImages.map { it.toEntity(publicKey) }
            )
        }
    }

    data class ProfileImage(
        @Json(name = "image_number")
        val imageNumber: Int,
        @Json(name = "mask")
        val isMask: Boolean,
        @Json(name = "file_name")
        val fileName: String,
        @Json(name = "updated_at")
        val updatedAt: DateObject
    ){
        /**
         * The arguments are positional, so their order must track the `MatchHistory.ProfileImage`
         * constructor; `publicKey` and `fileName` are both `String`, so a swap would still
         * compile.
         */
        fun toEntity(publicKey:String): MatchHistory.ProfileImage{
            return MatchHistory.ProfileImage(
                publicKey,
                imageNumber,
                isMask,
                fileName,
                updatedAt,
            )
        }
    }

    /**
     * This keeps the server's row order, and an empty `data` list gives an empty list.
     */
    fun toEntity(): List<MatchHistory>{
        return data.map { it.toEntity() }
    }
}
