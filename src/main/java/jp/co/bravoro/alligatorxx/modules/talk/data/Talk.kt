package jp.co.bravoro.alligatorxx.modules.talk.data

import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class Talk(
    val data: Data,
    val profileImages: List<ProfileImage>,
) {
    /**
     * A default id of 0 lets Room assign a fresh key on insert under autoGenerate. pinnedAt stays
     * null while the conversation is not pinned.
     */
    data class Data(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val publicKey: String,
        val name: String,
        val thumbnail: Int,
        val height: Int,
        val weight: Int,
        val age: Int,
        val country: Country,
        val isFavoriteFollower: Boolean,
        val isBreedingFollower: Boolean,
        val loginAt: DateObject,
        val date: Long,
        val messageCount: Int,
        val howlingType: HowlingType,
        val pinnedAt: DateObject?
    )

    data class ProfileImage(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val publicKey: String,
        val imageNumber: Int,
        val mask: Boolean,
        val fileName: String,
        val updatedAt: Long
    )
}
