/*
 * Renders five navigation rail entries for the content screens and highlights the one whose route
 * matches the current back stack entry. Four entries navigate the shared NavHostController
 * directly, each with the same single-top, save-and-restore options, so switching tabs keeps each
 * tab's own back stack state. The match entry instead hands control to the caller's openMatch
 * callback. Badge content for the notify and media entries comes from ContentsUiState, so the rail
 * recomposes when that state changes.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
internal fun ContentsNavigationRail(
    navController: NavHostController,
    openMatch: () -> Unit,
    uiState: ContentsUiState
) {
    // This is observed as state, so the selection is recomputed on every navigation change; it is
    // null when the back stack is empty or the destination has no route, and then no item is
    // selected.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    NavigationRailItem(
        selected = currentRoute == "shops",
        onClick = {
            navController.navigate("shops") {
                // Prevents a second copy of the tab when it is already on top of the stack.
                launchSingleTop = true
                // Pops back to the graph's start destination and saves the popped entries' state,
                // so it can come back when the user returns to this tab.
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                // Restores any state that the popUpTo above saved earlier for this route.
                restoreState = true
            }
        },
        icon = { Icon(Icons.Filled.Store, contentDescription = null) },
        label = { Text(AppStrings.tabShops) }
    )
    NavigationRailItem(
        selected = currentRoute == "notify",
        onClick = {
            navController.navigate("notify") {
                launchSingleTop = true
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                restoreState = true
            }
        },
        icon = { NotifyBadge(uiState) },
        label = { Text(AppStrings.tabNotify) }
    )
    NavigationRailItem(
        selected = currentRoute == "locations",
        onClick = {
            navController.navigate("locations") {
                launchSingleTop = true
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                restoreState = true
            }
        },
        icon = { Icon(Icons.Filled.LocationOn, contentDescription = null) },
        label = { Text(AppStrings.tabLocations) }
    )
    // Selection still compares against the "match" route, but navigating there is left to
    // openMatch.
    NavigationRailItem(
        selected = currentRoute == "match",
        onClick = openMatch,
        icon = { Icon(Icons.Filled.Star, contentDescription = null) },
        label = { Text(AppStrings.tabMatch) }
    )
    NavigationRailItem(
        selected = currentRoute == "media",
        onClick = {
            navController.navigate("media") {
                launchSingleTop = true
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                restoreState = true
            }
        },
        icon = {
            BadgedBox(badge = {
                if (uiState.mediaCount > 0) {
                    // The badge is drawn only when the count is positive, so zero shows the bare
                    // icon; 50 percent corner rounding gives the pill shape.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(50))
                            .background(MaterialTheme.colorScheme.primary)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        // Counts above 99 are shown as "99+"
                        Text(
                            if (uiState.mediaCount > 99) "99+" else uiState.mediaCount.toString(),
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }) { Icon(MediaIcon, contentDescription = null) }
        },
        label = { Text(AppStrings.tabMedia) }
    )
}
