/*
 * Confirms each uploaded shop image with a short snackbar, one for every Unit the collected flow
 * emits.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class ImageUploadSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // showSnackbar queues behind any snackbar on screen, so the current one is dismissed first
        // to let this message show without delay.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            context.getString(R.string.shop_setting_upload_shop_image_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
