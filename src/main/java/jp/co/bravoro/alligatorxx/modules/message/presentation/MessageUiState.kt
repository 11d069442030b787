/*
 * Holds, as one immutable value with a default for every field, the state of a message screen:
 * user details, the text being composed, picked images and location, scroll flags, external links
 * and which dialogs or pickers are open.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.net.Uri
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

/**
 * Being a data class, each change is made with copy(), and equality compares every field. Several
 * show fields are typed Message? rather than Boolean, so they carry the message they concern, with
 * null as the default. The gallery and camera URIs default to Uri.EMPTY instead of null.
 */
data class MessageUiState(
    val isBlocked: Boolean = false,
    val publicKey: String = "",
    val username: String = "",
    val thumbnail: Int = 1,
    val profileImages: List<ProfileImage> = emptyList(),
    val showMessageOptions: Boolean = false,
    val messageType: MessageType? = null,
    val message: String = "",
    val overwriteMessage: String? = null,
    val showPhrasePicker: Boolean = false,
    val galleryUri: Uri = Uri.EMPTY,
    val cameraUri: Uri = Uri.EMPTY,
    val sendImageHistory: SendImageHistory? = null,
    val showImageViewer: Message? = null,
    val latLng: LatLng? = null,
    val showLocationPicker: Boolean = false,
    val showMapViewer: Message? = null,
    val messageId: Long = 0L,
    val showDeleteConfirm: Message? = null,
    val showTalkDeleteConfirm: Boolean = false,
    val isUserProtection: Boolean = false,
    val showInductionPremium: Boolean = false,
    val showCallOptions: Boolean = false,
    val incomingPermission: IncomingPermission = IncomingPermission.NOT_DETERMINED,
    val scrollPositionTop: Boolean = true,
    val isScrollTop: Boolean = true,
    val isNewMessageArrived: Boolean = false,
    val externalLinks: List<ExternalLink> = emptyList(),
    val scamAlert: Boolean = true,
)
