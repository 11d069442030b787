/*
 * Implements a reusable collector for Boolean flows: each true value shows a short snackbar with
 * the thumbnail-selected message, while false does nothing. Hand an instance to a flow's collect
 * call.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class SelectThumbnailSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Suspends until the snackbar is dismissed, so the next emit waits.
            snackbarHostState.showSnackbar(
                message = context.resources.getString(R.string.shop_setting_select_thumbnail_success_message),
                duration = SnackbarDuration.Short
            )
        }
    }
}
