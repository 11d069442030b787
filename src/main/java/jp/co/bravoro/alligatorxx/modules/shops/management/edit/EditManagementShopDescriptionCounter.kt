/*
 * Shows the draft shop's description length against its limit as right-aligned "length / max"
 * text, such as "40 / 200", where the count comes from String.length and so counts UTF-16 chars
 * rather than visible glyphs.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal class EditManagementShopDescriptionCounter(
    private val draftShopData: ShopData?,
    private val descriptionMaxLength: Int,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // A null draft renders no text at all.
        draftShopData?.let {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "${it.shop.description.length} / $descriptionMaxLength",
                textAlign = TextAlign.End
            )
        }
    }
}
