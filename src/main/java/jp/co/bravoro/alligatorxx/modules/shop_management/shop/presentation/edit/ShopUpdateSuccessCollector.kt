/*
 * Confirms each saved shop update with a short snackbar, one for every Unit the collected flow
 * emits.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class ShopUpdateSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        snackbarHostState.currentSnackbarData?.dismiss()
        // emit suspends until this snackbar closes, so the collecting coroutine takes no further
        // event until then.
        snackbarHostState.showSnackbar(
            context.getString(R.string.shop_setting_update_shop_data_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
