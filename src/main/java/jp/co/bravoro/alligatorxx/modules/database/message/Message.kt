/*
 * Holds one stored message: its text, translation, image, location and call-history details, and
 * is Serializable. Plain fields are @JvmField so Java reads and writes them directly. The alias
 * properties let older setter names change the same flags, and displayMessage turns the
 * call-history type and the send direction into a localized label.
 */
package jp.co.bravoro.alligatorxx.modules.database.message

import java.io.Serializable

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType

class Message : Serializable {
    // ID
    @JvmField var id = 0L
    // 表示用メッセージ
    @JvmField var message: String? = null
    // 翻訳メッセージ
    @JvmField var translateMessage: String? = null
    // メッセージ作成時間
    @JvmField var date: Long = 0
    // 送信か
    @JvmField var isSend = false
    //  相手のpublicKey
    @JvmField var targetPublicKey: String? = null
    // メッセージのkey
    @JvmField var threadKey: String? = null
    // 通話履歴の種類
    @JvmField var callHistoryType: String? = null
    // 画像ファイル名
    @JvmField var image: String? = null
    // プロフィール画像
    @JvmField var profileImage: ProfileImage? = null
    // 位置情報(緯度)
    @JvmField var latitude: Double? = null
    // 位置情報(経度)
    @JvmField var longitude: Double? = null
    // 警告のありなし
    @JvmField var isCaution = false
    // 通話時間
    @JvmField var callTime: String? = null
    // 画像の幅、高さ
    @JvmField var width = 0
    @JvmField var height = 0

    @JvmField var isDelete = false

    var isDeletable = false

    var isImageMask = false

    /**
     * isDeletable and isImageMask under the names that the older MessageModel sets (their setters'
     * JVM names are the properties' own).
     */
    @set:JvmName("setDeletableAlias")
    var deletable: Boolean
        get() = isDeletable
        set(value) { isDeletable = value }

    @set:JvmName("setImageMaskAlias")
    var imageMask: Boolean
        get() = isImageMask
        set(value) { isImageMask = value }

    /**
     * The label is empty when CallHistoryType.get yields null for the stored callHistoryType.
     */
    val displayMessage: String
        get() = when (CallHistoryType.get(callHistoryType)) {
                // A received expired call reads as missed, and a sent one reads as no response.
                CallHistoryType.EXPIRED ->
                    if (!isSend) App.getInstance().getString(R.string.call_history_missed_call)
                    else App.getInstance().getString(R.string.call_history_no_response)
                // Cancelled, busy, rejected or undeliverable calls read as missed when received,
                // but show the cancel label when sent.
                CallHistoryType.CANCEL, CallHistoryType.BUSY, CallHistoryType.REJECT, CallHistoryType.UNDELIVERABLE ->
                    if (!isSend) App.getInstance().getString(R.string.call_history_missed_call)
                    else App.getInstance().getString(R.string.cancel)
                // A null callTime becomes the text "null" through toString.
                CallHistoryType.TALK_END -> callTime.toString()
                null -> ""
            }

    /**
     * This type must be Serializable too, because Message serializes its profileImage field along
     * with it.
     */
    data class ProfileImage(
        @JvmField var fileName: String? = null,
        var isThumbnailMask: Boolean = false
    ) : Serializable {
        /** isThumbnailMask under the name that the older MessageModel sets. */
        @set:JvmName("setThumbnailMaskAlias")
        var thumbnailMask: Boolean
            get() = isThumbnailMask
            set(value) { isThumbnailMask = value }
    }
}
