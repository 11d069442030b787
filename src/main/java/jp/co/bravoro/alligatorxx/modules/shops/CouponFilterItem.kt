/*
 * Draws the coupon filter row with padding and then a divider. It passes the current coupon flag
 * in and forwards each new checked value to the caller's callback.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ShopsFragment.CouponFilterItem(
    scope: LazyItemScope,
    hasCoupon: Boolean,
    onClickedCoupon: (Boolean) -> Unit,
) {
    CouponFilter(
        modifier = Modifier
            .padding(8.dp), checked = hasCoupon, onClicked = { onClickedCoupon(it) }
    )
    HorizontalDivider()
}
