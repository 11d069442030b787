/*
 * Immutable album screen state whose defaults are an empty camera Uri, a count limit of six, the
 * FOLLOW tab, no selected image, and every flag false.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import android.net.Uri

data class AlbumUiState(
    val cameraUri: Uri = Uri.EMPTY,
    val albumMaxCount: Int = 6,
    val selectedTab: AlbumUserType = AlbumUserType.FOLLOW,
    val selectedImageNumber: Int? = null,
    val isThumbnailUploading: Boolean = false,
    val isMenuVisible: Boolean = false,
    val isPreviewImageVisible: Boolean = false,
    val isCameraPermissionRequestVisible: Boolean = false,
    val isDeleteConfirmVisible: Boolean = false,
)
