/*
 * Keeps shared lambdas that render TicketView directly or inside a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$TicketViewKt` {

    internal val lambda_1: @Composable () -> Unit = {
        TicketView()
    }

    /**
     * Reads lambda_1, so it must stay declared after lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}
