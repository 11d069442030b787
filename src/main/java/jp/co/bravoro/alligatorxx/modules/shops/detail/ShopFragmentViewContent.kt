/*
 * Wraps a fragment and a shop id as a composable function object whose invocation renders that
 * fragment's ShopDetailScreen for the shop.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.runtime.Composable

private class ShopFragmentViewContent(
    private val fragment: ShopFragment,
    private val shopId: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val fragment: ShopFragment = fragment
        val shopId: Int = shopId
        fragment.ShopDetailScreen(shopId = shopId)
    }
}
