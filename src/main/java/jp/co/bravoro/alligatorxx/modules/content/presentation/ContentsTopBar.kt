/*
 * Draws the contents screen's top app bar. The title comes from ContentsTopBarTitle with the nav
 * controller, the leading button opens the drawer, and both action buttons call the callbacks
 * passed in. Collapsing or lifting on scroll follows the passed scrollBehavior.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GasMeter
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The menu button opens the drawer shared with the body; the actions open the payment screen and
 * the X account.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContentsTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    openPayment: () -> Unit,
    openX: () -> Unit,
) {
    // The drawer is opened in a coroutine on the caller's scope because DrawerState.open()
    // suspends while it animates and can't run inside a click handler directly.
    TopAppBar(
        title = { ContentsTopBarTitle(navController) },
        navigationIcon = {
            IconButton(onClick = { scope.launch { drawerState.open() } }) {
                // These icons have null contentDescription, so the buttons carry no label for
                // screen readers.
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = openPayment) {
                Icon(Icons.Filled.GasMeter, contentDescription = null)
            }
            IconButton(onClick = openX) {
                Icon(Icons.Filled.Share, contentDescription = null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
