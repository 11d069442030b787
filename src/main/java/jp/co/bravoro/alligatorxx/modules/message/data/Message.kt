/*
 * Models one chat message for display as a Data record together with the profile images shown with
 * it. Most Data fields are nullable and default to null, so a single type can hold text, images,
 * coordinates or call details, each filling only the fields it uses.
 */
package jp.co.bravoro.alligatorxx.modules.message.data

import android.net.Uri
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageType
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class Message(
    val data : Data,
    val profileImages : List<ProfileImage>,
) {
    /**
     * The fields without defaults must always be given; id falls back to 0L, and isSending and
     * isError fall back to false.
     */
    data class Data(
        val id : Long = 0L,
        val threadKey: String,
        val publicKey: String,
        val thumbnail: Int,
        val isSend: Boolean,
        val isDeletable: Boolean,
        val isDelete: Boolean,

        val messageType : MessageType? = null,
        val message : String? = null,
        val translateMessage : String? = null,
        val date: DateObject,
        val image : String? = null,
        val uri : Uri? = null,
        val isMask : Boolean? = null,
        val width : Int? = null,
        val height : Int? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val callTime : String? = null,
        val callHistoryType: CallHistoryType? = null,

        val isSending: Boolean = false,
        val isError: Boolean = false,
    )

    /**
     * Each image is identified by publicKey and imageNumber, with its mask flag, file name and
     * update time.
     */
    data class ProfileImage(
        val publicKey: String,
        val imageNumber: Int,
        val isMask: Boolean,
        val fileName: String,
        val updatedAt: DateObject,
    )
}
