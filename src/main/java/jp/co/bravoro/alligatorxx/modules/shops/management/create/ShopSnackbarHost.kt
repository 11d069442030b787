/*
 * Wraps SnackbarHost so this screen shows the messages posted to the given SnackbarHostState, such
 * as those from the image result collectors.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun ShopSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(snackbarHostState)
}
