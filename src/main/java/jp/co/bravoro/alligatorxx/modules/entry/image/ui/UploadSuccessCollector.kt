/*
 * Shows a short upload-success snackbar on every emission, without reading the emitted value; the
 * text comes from the fragment's resources.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class UploadSuccessCollector(
    private val snackBarHostState: SnackbarHostState,
    private val fragment: RegistrationImageFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The call suspends until the snackbar is dismissed, delaying the next emission.
        snackBarHostState.showSnackbar(
            message = fragment.getString(R.string.image_upload_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
