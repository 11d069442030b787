/*
 * Collects a flow of save results for a picked thumbnail and shows a short success snackbar for
 * each true value, while false values pass with no message.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class EditManagementShopSelectedThumbnailCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Boolean> {
    override suspend fun emit(isSaved: Boolean) {
        if (isSaved) {
            // showSnackbar suspends until the snackbar is dismissed, so handling of the next
            // emitted value waits for it.
            snackbarHostState.showSnackbar(
                message = context.resources.getString(R.string.shop_setting_select_thumbnail_success_message),
                duration = SnackbarDuration.Short
            )
        }
    }
}
