/*
 * Confirms each thumbnail choice with a short snackbar, one for every Unit the collected flow
 * emits.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class ThumbnailSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Dismissing the visible snackbar first keeps this message from waiting in the queue
        // behind it.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            context.getString(R.string.shop_setting_select_thumbnail_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
