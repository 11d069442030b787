/*
 * Renders an outlined text field for a shop address that holds no text of its own, with a
 * right-aligned counter beneath it showing the address length against 100.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun Address(
    modifier: Modifier = Modifier,
    address: String,
    onAddressChange: (String) -> Unit
) {
    // Each edit goes to onAddressChange, so typing only shows once the caller passes the new
    // string back as address; the counter uses String.length, so 東京都 reads 3 / 100.
    OutlinedTextField(
        value = address,
        onValueChange = onAddressChange,
        modifier = modifier,
        label = { Text("住所") },
        supportingText = {
            Text(
                text = "${address.length} / 100",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End
            )
        }
    )
}
