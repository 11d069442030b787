/*
 * Shows the coupon screen's label text from resources. The text is kept to a single line and cut
 * off with an ellipsis when it is too wide.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.bravoro.alligatorxx.R

@Composable
fun ShopCouponsScreenLabelText(){
    Text(
        text = stringResource(R.string.shop_coupon_label),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
