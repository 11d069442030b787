/*
 * Immutable state holding the original and thumbnail image URIs, both Uri.EMPTY until set.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.ui

import android.net.Uri

data class PreviewImageUiState(
    val original: Uri = Uri.EMPTY,
    val thumbnail: Uri = Uri.EMPTY,
)
