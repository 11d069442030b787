/*
 * Draws the snackbars posted to the given host state, packaged as a reusable composable lambda
 * object.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

private class ManagementShopsSnackbarHost(
    private val snackbarHostState: SnackbarHostState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(hostState = snackbarHostState)
    }
}
