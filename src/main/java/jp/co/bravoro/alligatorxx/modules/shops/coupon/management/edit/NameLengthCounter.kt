/*
 * Shows the draft name's length against its limit, right-aligned across the full width.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

@Composable
private fun NameLengthCounter(draftCoupon: ShopCoupon?, nameMaxLength: Int) {
    // A null coupon or name turns the safe call into null, so a limit of 20 displays as null / 20.
    Text(
        text = "${draftCoupon?.name?.length} / $nameMaxLength",
        modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End
    )
}
