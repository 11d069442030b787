package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the terms-of-shop modal, created once and shared.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TermsOfShopModalKt` {
    // Bottom sheet content
    internal var lambda_1: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-394833028,
        false, @Composable { _: ColumnScope -> TermsOfShopContent() }) as @Composable ColumnScope.() -> Unit

    /**
     * This holds the same content as lambda_1 but without the ColumnScope receiver. lambda_3 reads
     * this field each time it composes, so reassigning it changes what the Surface shows.
     */
    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(-619707686,
        false, @Composable { TermsOfShopContent() }) as @Composable () -> Unit

    // Terms content wrapped in a default Surface
    internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(-2083221611,
        false, @Composable { Surface(content = lambda_2) }) as @Composable () -> Unit
}
