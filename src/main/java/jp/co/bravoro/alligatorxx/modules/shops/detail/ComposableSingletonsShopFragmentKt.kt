/*
 * Holds three composable lambdas, each built once by composableLambdaInstance and reused rather
 * than recreated on each recomposition. The first shows the shop_coupon_label string, the second
 * has an empty body, and the third shows the shop_show_map_app string.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

object `ComposableSingletons$ShopFragmentKt` {
    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(1401283675,
            false) @Composable {
        Text(stringResource(R.string.shop_coupon_label))
    }
    internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(929286266,
            false) @Composable {
    }
    /**
     * RowScope is the receiver, so this lambda fits only content slots that supply a RowScope.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = composableLambdaInstance(1134585397,
            false) @Composable { _: RowScope ->
        Text(stringResource(R.string.shop_show_map_app))
    }
}
