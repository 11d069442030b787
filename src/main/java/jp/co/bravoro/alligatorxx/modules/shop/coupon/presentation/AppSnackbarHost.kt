package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The coupon list's snackbar slot; it holds its own state for the life of the composition.
 */
@Composable
internal fun AppSnackbarHost() {
    SnackbarHost(hostState = remember { SnackbarHostState() })
}
