/*
 * Wraps SnackbarHost in a composable lambda so it can fill a composable slot. Messages shown
 * through the given SnackbarHostState appear in this host.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
private class EditShopCouponSnackbarContent(
    private val snackbarHostState: SnackbarHostState
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        SnackbarHost(
            hostState = snackbarHostState
        )
    }
}
