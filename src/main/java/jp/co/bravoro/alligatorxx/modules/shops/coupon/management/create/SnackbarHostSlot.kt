/*
 * Wraps a SnackbarHost bound to the given SnackbarHostState as an invokable slot. Snackbars shown
 * through that state appear wherever this slot is placed.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarHostSlot(
    private val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke() {
        SnackbarHost(hostState = snackbarHostState)
    }
}
