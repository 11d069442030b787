/*
 * Holds the original and thumbnail image URIs for the preview, both defaulting to Uri.EMPTY.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.presentation

import android.net.Uri

data class PreviewImageUiState (val original :Uri = Uri.EMPTY, val thumbnail: Uri = Uri.EMPTY)
