/*
 * Shows one centered text that fills its row's width. Because it is a RowScope extension, it can
 * only be called inside Row content, such as a button's content slot.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.R

@Composable
fun RowScope.ShopCouponInductionPremiumButtonLabel(){
    Text(
        stringResource(R.string.match_history_join_premium_button_text),
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}
