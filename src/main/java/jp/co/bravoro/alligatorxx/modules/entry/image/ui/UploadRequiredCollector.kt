/*
 * Shows a short snackbar asking for an image upload on every emission, without reading the emitted
 * value.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class UploadRequiredCollector(
    private val snackBarHostState: SnackbarHostState,
    private val fragment: RegistrationImageFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // showSnackbar suspends until the snackbar is dismissed, so the next emission is taken
        // only after that.
        snackBarHostState.showSnackbar(
            message = fragment.getString(R.string.please_image_upload_message),
            duration = SnackbarDuration.Short
        )
    }
}
