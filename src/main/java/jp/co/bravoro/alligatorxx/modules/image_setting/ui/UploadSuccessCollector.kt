/*
 * Turns each collected upload-completed value into a short snackbar with the upload success
 * message.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class UploadSuccessCollector(
    private val snackBarHostState: SnackbarHostState,
    private val fragment: ImageSettingFragment
) : FlowCollector<Boolean> {
    /**
     * The value is never read, so any emission shows the message.
     */
    override suspend fun emit(value: Boolean) {
        // getString needs the fragment to be attached when a value arrives. The snackbar suspends
        // until it closes.
        snackBarHostState.showSnackbar(
            fragment.getString(R.string.image_upload_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
