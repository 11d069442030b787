/*
 * Immutable screen state for another profile's album: two album statuses, a count, file and mask
 * names, loaded images, and flags showing images or a request confirmation.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.profile.api.Album

data class AlbumUiState(
    val userState: AlbumStatus? = null,
    val targetState: AlbumStatus? = null,
    val count: Int = 0,
    val fileName: String? = null,
    val maskFileName: String? = null,
    val albumImages: List<Album.Image> = emptyList(),
    val showAlbumImages: Boolean = false,
    val showRequestConfirm: Boolean = false
)
