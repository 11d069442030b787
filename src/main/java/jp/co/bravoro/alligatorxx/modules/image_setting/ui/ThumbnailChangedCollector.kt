/*
 * Turns each collected thumbnail-changed value into a short snackbar with the set-thumbnail
 * success message.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class ThumbnailChangedCollector(
    private val snackBarHostState: SnackbarHostState,
    private val fragment: ImageSettingFragment
) : FlowCollector<Boolean> {
    /**
     * Every emission shows the message, whether the value is true or false.
     */
    override suspend fun emit(value: Boolean) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the next value
        // waits for it.
        snackBarHostState.showSnackbar(
            fragment.getString(R.string.set_thumbnail_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
