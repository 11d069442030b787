/*
 * Shows how long the draft's URL text is against a limit, right-aligned, for example "30 / 200".
 * It only displays the count and enforces nothing. While the draft is null it draws nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal class CreateManagementShopContentUrlCounter(
    private val shopData: ShopData?,
    private val urlMaxLength: Int
) {
  @Composable
  operator fun invoke() {
    if (shopData != null) {
      Text(text = shopData.shop.url.length.toString() + " / " + urlMaxLength, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End)
    }
  }
}
