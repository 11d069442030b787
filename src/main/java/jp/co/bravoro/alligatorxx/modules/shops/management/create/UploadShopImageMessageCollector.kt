package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the upload success message on each true value; false is ignored. showSnackbar suspends until dismissed, so
 * later emissions wait.
 */
class UploadShopImageMessageCollector(private val snackbarHostState: SnackbarHostState, private val context: Context) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            val message = context.resources.getString(R.string.shop_setting_upload_shop_image_success_message)
            snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Short)
        }
    }
}
