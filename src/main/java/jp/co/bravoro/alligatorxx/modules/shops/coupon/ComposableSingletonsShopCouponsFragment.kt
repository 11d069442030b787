/*
 * Holds one composable lazy-list item that shows the shop_no_coupon string, centred and padded by
 * 8 dp.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

internal object ComposableSingletonsShopCouponsFragment {
    /**
     * fillParentMaxSize needs the LazyItemScope receiver, so the text fills the whole list
     * viewport instead of wrapping its content.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(id = R.string.shop_no_coupon),
            Modifier
                .fillParentMaxSize()
                .padding(8.dp),
            textAlign = TextAlign.Center
        )
    }
}
