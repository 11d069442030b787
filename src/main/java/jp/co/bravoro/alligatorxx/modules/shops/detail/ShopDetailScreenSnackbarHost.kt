/*
 * A composable wrapper that displays whatever snackbars are shown through the host state it was
 * built with.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class ShopDetailScreenSnackbarHost(
    private val snackbarHostState: SnackbarHostState,
) {

    @Composable
    operator fun invoke() {
        SnackbarHost(snackbarHostState)
    }
}
