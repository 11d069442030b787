/*
 * Holds composable lambdas as shared single values, each rendering ShopDescriptionsContent in a
 * column scope, bare, or inside a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletonsShopDescriptionsModal {
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        ShopDescriptionsContent()
    }

    internal val lambda2: @Composable () -> Unit = {
        ShopDescriptionsContent()
    }

    /**
     * Passes lambda2 as the Surface content, so the wrapped and bare forms draw the same content.
     */
    internal val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}
