/*
 * Shows the coupon name's current length against its limit as right-aligned text across the full
 * width.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

@Composable
private fun CreateShopCouponNameCounter(
    draftCoupon: ShopCoupon?,
    nameMaxLength: Int
) = Text(
    text = "${draftCoupon?.name?.length} / $nameMaxLength",
    modifier = Modifier.fillMaxWidth(),
    textAlign = TextAlign.End
)
