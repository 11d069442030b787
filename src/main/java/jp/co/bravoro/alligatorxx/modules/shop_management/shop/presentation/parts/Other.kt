/*
 * Draws an outlined text field for the shop's other information, controlled by the caller through
 * other and onOtherChange, with a length counter below it.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.R

@Composable
fun Other(
    modifier: Modifier = Modifier,
    other: String,
    onOtherChange: (String) -> Unit
) {
    // No maxLines is set here, so the field can grow over several lines. The counter reports
    // length against 255 but does not limit input.
    OutlinedTextField(
        value = other,
        onValueChange = onOtherChange,
        modifier = modifier,
        label = { Text(text = stringResource(R.string.shop_setting_other_label)) },
        supportingText = {
            Text("${other.length} / 255", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End)
        },
    )
}
