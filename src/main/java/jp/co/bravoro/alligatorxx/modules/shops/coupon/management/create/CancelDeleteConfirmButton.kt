/*
 * Draws the cancel button of the coupon delete prompt. Clicking it only sets the shared
 * shouldShowDeleteConfirm flag to false. It does not call the view model, so dismissing the prompt
 * leaves the coupon untouched.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class CancelDeleteConfirmButton(
    private val shouldShowDeleteConfirm: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        TextButton(
            content = { Text(stringResource(R.string.cancel)) },
            onClick = {
                shouldShowDeleteConfirm.value = false
            }
        )
    }
}
