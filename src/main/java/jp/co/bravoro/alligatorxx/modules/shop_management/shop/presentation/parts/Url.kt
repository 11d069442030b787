/*
 * Shows the shop URL in an outlined text field with a character counter. It passes every edit
 * straight to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

// ショップURL
@Composable
fun Url(
    modifier: Modifier = Modifier,
    url: String,
    onUrlChange: (String) -> Unit,
) {
        // The field displays only the url argument, so the caller must feed the new text back for
        // typing to show.
        OutlinedTextField(
            value = url,
            onValueChange = onUrlChange,
            modifier = modifier,
            label = { Text("URL") },
            supportingText = {
                Text(
                    "${url.length} / 255",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End
                )
            }
        )
}
