/*
 * Draws a single-line outlined text field for the shop's name, controlled by the caller: it always
 * shows the name argument and sends each edit to onNameChange. Below the field it shows a length
 * counter and, when isError is true, an error message.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.R

@Composable
fun Name(
    modifier: Modifier = Modifier,
    name: String,
    onNameChange: (String) -> Unit,
    isError: Boolean,
) {
    OutlinedTextField(
        value = name,
        onValueChange = onNameChange,
        modifier = modifier,
        label = { Text(stringResource(R.string.shop_setting_name_label)) },
        supportingText = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // String.length counts UTF-16 units, so "Café" shows 4 / 100. The counter only
                // reports the length and does not stop input past 100.
                Text("${name.length} / 100", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End)
                // The same isError flag also sets the field's error outline, so the outline and
                // this message always appear together.
                if (isError) {
                    Text(
                        text = stringResource(R.string.shop_setting_missing_name),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.End
                    )
                }
            }
        },
        isError = isError,
        maxLines = 1
    )
}
