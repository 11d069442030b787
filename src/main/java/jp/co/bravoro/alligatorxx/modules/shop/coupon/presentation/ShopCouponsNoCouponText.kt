/*
 * Shows the shop's no-coupon string as full-width, centered text with 16dp padding on every side.
 * As a LazyItemScope extension, it can only be emitted as an item inside a lazy list.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

@Composable
fun LazyItemScope.ShopCouponsNoCouponText(){
    Text(
        text = stringResource(R.string.shop_no_coupon),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center
    )
}
