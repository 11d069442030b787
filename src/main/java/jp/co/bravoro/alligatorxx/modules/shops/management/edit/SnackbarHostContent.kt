/*
 * Renders snackbars posted to the given state, such as those the success effect composables show.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun SnackbarHostContent(
  snackbarHostState: SnackbarHostState
) {
  SnackbarHost(
    hostState = snackbarHostState
  )
}
