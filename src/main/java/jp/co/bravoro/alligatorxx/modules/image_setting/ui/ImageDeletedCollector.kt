/*
 * Shows a short snackbar with the delete-success message for each value that observeImageDeleted
 * collects from the view model.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class ImageDeletedCollector(
    private val snackBarHostState: SnackbarHostState,
    private val fragment: ImageSettingFragment
) : FlowCollector<Boolean> {
    /**
     * The value is ignored, so false shows the same message as true.
     */
    override suspend fun emit(value: Boolean) {
        snackBarHostState.showSnackbar(
            fragment.getString(R.string.delete_image_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
