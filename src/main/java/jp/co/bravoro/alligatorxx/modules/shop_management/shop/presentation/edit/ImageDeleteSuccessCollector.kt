/*
 * Confirms each deleted shop image with a short snackbar, one for every Unit the collected flow
 * emits.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class ImageDeleteSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A new snackbar would wait behind the visible one, so that one is dismissed first and
        // this message appears at once.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            context.getString(R.string.shop_setting_delete_shop_image_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
