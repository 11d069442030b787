/*
 * Renders an outlined text field for a shop description, driven entirely by the caller's string,
 * with a counter showing its length against 10000.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun Description(
    modifier: Modifier = Modifier,
    description: String,
    onDescriptionChange: (String) -> Unit
) {
    // Edits reach the screen only after onDescriptionChange stores them and the caller supplies
    // them back as description; fillMaxWidth gives TextAlign.End room to push the counter, e.g.
    // 250 / 10000, to the right edge.
    OutlinedTextField(
        value = description,
        onValueChange = onDescriptionChange,
        modifier = modifier,
        label = { Text("店舗の説明") },
        supportingText = {
            Text(
                text = "${description.length} / 10000",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End
            )
        }
    )
}
