/*
 * Renders a text button labelled with the close string resource. Clicking it runs
 * VersionUpDialogDismissAndFinish, which calls onClose and then finishes the fragment's activity.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class VersionUpDialogButton(
    private val onClose: () -> Unit,
    private val fragment: PhoneNumberVerificationFragment
) {
    @Composable
    operator fun invoke() {
        // A new click handler object is created each time this recomposes.
        TextButton(onClick = VersionUpDialogDismissAndFinish(onClose, fragment)) { Text(text = stringResource(id = R.string.close)) }
    }
}
