/*
 * Holds composable text slots for the coupon form: two RowScope lambdas render the confirm and
 * cancel labels, and four render the delete confirmation message and the name, terms of use and
 * expiration date labels, each read from a string resource.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

// Shared text contents for the dialog buttons and field labels of the coupon form.
typealias `ComposableSingletons$CreateShopCouponFragmentKt` = CreateShopCouponFormContents

/**
 * As vals of an object, each lambda is created once and the same instance is handed out on every
 * use.
 */
object CreateShopCouponFormContents {
    /**
     * The RowScope receiver lets this and the cancel lambda fill row-scoped content slots.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm))
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    internal val lambda_3: @Composable () -> Unit = {
        Text(stringResource(R.string.shop_coupon_setting_delete_shop_coupon_confirm_message))
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text(stringResource(R.string.shop_coupon_name))
    }

    internal val lambda_5: @Composable () -> Unit = {
        Text(stringResource(R.string.shop_coupon_terms_of_use))
    }

    internal val lambda_6: @Composable () -> Unit = {
        Text(stringResource(R.string.shop_coupon_expiration_date))
    }
}
