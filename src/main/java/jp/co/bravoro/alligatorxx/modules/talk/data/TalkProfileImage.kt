/*
 * Immutable record of one numbered profile image with its mask, file name and update time.
 */
package jp.co.bravoro.alligatorxx.modules.talk.data

data class TalkProfileImage(
    val id:Int=0,
    val publicKey: String="",
    val imageNumber:Int,
    val mask: Int,
    val fileName:String,
    val updatedAt: Long
)
