/*
 * Shows a short snackbar saying the image upload succeeded, on each emission, whatever Boolean
 * arrives.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class UploadSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The collector stays suspended here until the snackbar is dismissed, so messages never
        // overlap.
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.image_upload_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
