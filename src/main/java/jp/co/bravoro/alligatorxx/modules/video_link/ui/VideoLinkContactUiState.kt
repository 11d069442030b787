/*
 * Holds the contact screen's values, each empty until the view model fills it.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui

data class VideoLinkContactUiState(
    val email: String = "",
    val publicKey: String = "",
    val userAgent: String = "",
)
