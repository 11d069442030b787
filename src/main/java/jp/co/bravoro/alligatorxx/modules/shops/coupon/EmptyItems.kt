package jp.co.bravoro.alligatorxx.modules.shops.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The empty-state row of the coupon list, the one ComposableSingletonsShopCouponsFragment holds.
 */
@Composable
internal fun LazyItemScope.EmptyItems() = ComposableSingletonsShopCouponsFragment.lambda1(this)
