package jp.co.bravoro.alligatorxx.modules.match_history.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Room fills the embedded row and, by publicKey, its profileImages, which are stored separately in
 * match_history_profile_images.
 */
data class MatchHistory(
    @Embedded val data: Data,
    @Relation(parentColumn = "publicKey", entityColumn = "publicKey")
    val profileImages: List<ProfileImage>
) {
    /**
     * The chat with a matched user is addressed by that user's public key; null until the pair is
     * MATCHING.
     */
    val chatRoom: String?
        get() = data.publicKey.takeIf { data.userEvaluation == EvaluationType.MATCHING }


    /**
     * Keyed by targetEvaluation and publicKey, not id, so one user may hold one row per
     * targetEvaluation value.
     */
    @Entity(tableName = "match_histories",primaryKeys = ["targetEvaluation","publicKey"])
    data class Data(
        val id: Int = 0,
        val publicKey: String,
        val name: String,
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        val thumbnail: Int,
        val loginAt: DateObject,
        val distance: Int,
        val isFavoriteFollower: Boolean,
        val isBreedingFollower: Boolean,
        val howlingType: HowlingType,
        val userEvaluation: EvaluationType,
        val targetEvaluation: EvaluationType,
        val evaluatedAt: DateObject,
    )
    /**
     * Keyed by imageNumber alone, not publicKey.
     */
    @Entity(tableName = "match_histories_profile_images")
    data class ProfileImage(
        val publicKey: String,
        @PrimaryKey(autoGenerate = false) val imageNumber: Int,
        val isMask: Boolean,
        val fileName: String,
        val updatedAt: DateObject,
    )
}
