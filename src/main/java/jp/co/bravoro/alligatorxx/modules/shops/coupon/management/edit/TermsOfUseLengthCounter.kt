/*
 * Shows the draft terms-of-use length against its limit, right-aligned over the full width, in the
 * same form as the name counter.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

@Composable
private fun TermsOfUseLengthCounter(draftCoupon: ShopCoupon?, termsOfUseMaxLength: Int) {
    // With a null coupon or terms text the safe calls yield null, so a limit of 500 displays as
    // null / 500.
    Text(
        text = "${draftCoupon?.termsOfUse?.length} / $termsOfUseMaxLength",
        modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End
    )
}
