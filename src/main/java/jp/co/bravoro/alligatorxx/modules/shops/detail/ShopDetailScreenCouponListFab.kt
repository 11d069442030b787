/*
 * A composable function object that shows an extended floating action button leading from the shop
 * detail screen to that shop's coupon list. It reads shop data from the UI state, the scroll
 * position and a preview flag to decide when the button fades in or out. A click passes the shop
 * id in a bundle to the navigation action.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.R

internal class ShopDetailScreenCouponListFab(
    private val uiState: ShopDetailUiState,
    private val scrollState: androidx.compose.foundation.ScrollState,
    private val isShowPreview: MutableState<Boolean>,
    private val shopId: Int,
    private val fragment: ShopFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val uiState: ShopDetailUiState = uiState
        val scrollState: androidx.compose.foundation.ScrollState = scrollState
        val isShowPreview = isShowPreview
        val shopId: Int = shopId
        val fragment: ShopFragment = fragment
        // All three conditions must hold: shop data is loaded, the scroll is not at its end, and
        // no preview is shown. For example, with maxValue 1200, scrolling to 1200 fades the button
        // out, and scrolling back to 1150 fades it in again.
        AnimatedVisibility(
            visible = (uiState.shopData != null)
                    && (scrollState.value != scrollState.maxValue)
                    && !isShowPreview.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            val shopId: Int = shopId
            val fragment: ShopFragment = fragment
            // Keyed on shopId and fragment, so the same lambda is reused across recompositions and
            // is rebuilt only when either key changes.
            val onClick: () -> Unit =
                androidx.compose.runtime.remember(shopId, fragment) {
                    {
                        // The destination receives the id under the "shop_id" key.
                        val bundle = bundleOf("shop_id" to shopId)
                        fragment.findNavController().navigate(
                            resId = R.id.action_shopFragment_to_shopCouponListFragment,
                            bundle
                        )
                    }
                }
            ExtendedFloatingActionButton(
                text = { Text(text = "クーポン一覧") },
                icon = {
                    Icon(
                        imageVector = androidx.compose.material.icons.Icons.Default.Home,
                        contentDescription = null,
                    )
                },
                onClick = onClick,
            )
        }
    }
}
