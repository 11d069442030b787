/*
 * Shows a short snackbar with the localized upload-success message on each emission, whatever its
 * value.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class RegistrationImageScreenSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The call suspends until the snackbar is gone, so emit returns only then and the next
        // value is handled after it.
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.image_upload_success_message),
            duration = SnackbarDuration.Short,
        )
    }
}
