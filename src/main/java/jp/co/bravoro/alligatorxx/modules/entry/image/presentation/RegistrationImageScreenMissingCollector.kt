/*
 * Shows a short snackbar with a localized message on each emission, whatever its value.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 画像のアップロードを促すスナックバーを表示する
 */
class RegistrationImageScreenMissingCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so emit returns only
        // then and the collecting coroutine waits.
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.please_image_upload_message),
            duration = SnackbarDuration.Short,
        )
    }
}
