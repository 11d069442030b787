/*
 * Shows the terms-of-use text's current length against its limit as right-aligned text spanning
 * the full width.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

@Composable
private fun CreateShopCouponTermsCounter(
    draftCoupon: ShopCoupon?,
    termsOfUseMaxLength: Int
) = Text(
    text = "${draftCoupon?.termsOfUse?.length} / $termsOfUseMaxLength",
    modifier = Modifier.fillMaxWidth(),
    textAlign = TextAlign.End
)
