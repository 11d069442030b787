/*
 * Renders a right-aligned "current / max" character count for the draft shop's address as a
 * composable function object, so an address of 12 characters with a limit of 100 shows "12 / 100".
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal class EditManagementShopAddressCounter(
    private val draftShopData: ShopData?,
    private val addressMaxLength: Int,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Nothing is drawn while the draft is null.
        draftShopData?.let {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "${it.shop.address.length} / $addressMaxLength",
                textAlign = TextAlign.End
            )
        }
    }
}
