/*
 * Shows a short snackbar with the localized delete-success text each time the flow emits true, and
 * ignores false values.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class DeleteShopImageMessageCollector(private val snackbarHostState: SnackbarHostState, private val context: Context) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            val message = context.resources.getString(R.string.shop_setting_delete_shop_image_success_message)
            // showSnackbar suspends until the snackbar is dismissed, so the next emission waits
            // until the current message is gone.
            snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Short)
        }
    }
}
