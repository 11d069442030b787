/*
 * Pairs one blocked user's record with that user's profile images, the shape that BlockDao pages
 * out of the block tables.
 */
package jp.co.bravoro.alligatorxx.modules.block.data

import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class Block(
    val data: Data,
    val profileImages: List<ProfileImage>,
) {
    /**
     * The id defaults to 0, and the DAO's paged query orders users by it.
     */
    data class Data(@PrimaryKey val id: Int = 0,val publicKey: String, val name: String, val thumbnail: Int)
    data class ProfileImage(val publicKey: String, val imageNumber: Int, val isMask: Boolean, val fileName: String, val updatedAt: DateObject)

}
