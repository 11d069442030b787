/*
 * Shows the draft shop name's length against its limit and, when the name is empty, an
 * error-coloured warning beneath it, with both lines right-aligned inside one column.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal class EditManagementShopNameCounter(
    private val draftShopData: ShopData?,
    private val nameMaxLength: Int,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // With no draft, neither the counter nor the warning is composed.
        draftShopData?.let {
            Column {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${it.shop.name.length} / $nameMaxLength",
                    textAlign = TextAlign.End
                )
                // Only a zero-length name triggers the warning, so a name of three spaces has
                // length 3 and shows "3 / max" without the error line.
                if (it.shop.name.isEmpty()) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.shop_setting_missing_name),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}
