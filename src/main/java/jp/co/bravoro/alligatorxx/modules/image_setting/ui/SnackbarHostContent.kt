/*
 * Renders a Material 3 SnackbarHost bound to the given state when invoked from composition;
 * snackbars shown on that state appear here.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostContent(
    private val snackBarHostState: SnackbarHostState,
) {

    @Composable
    operator fun invoke() {
        SnackbarHost(hostState = snackBarHostState)
    }
}
