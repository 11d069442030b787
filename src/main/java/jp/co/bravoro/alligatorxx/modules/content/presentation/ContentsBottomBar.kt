/*
 * Draws the app's bottom navigation bar in portrait orientation only, and draws nothing in
 * landscape. The selected item comes from the route of the current back stack entry, which is
 * observed as state so the bar recomposes after each navigation. Four items navigate by route
 * string with identical options, while the "match" item hands control to the caller through
 * openMatch. Badge contents are read from uiState by NotifyBadge and MediaBadge.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * navController's graph must contain the "shops", "notify", "locations" and "media" routes,
 * because NavController.navigate throws when no destination matches a route.
 */
@Composable
fun ContentsBottomBar(
    isLandscape: Boolean,
    navController: NavHostController,
    openMatch: () -> Unit,
    uiState: ContentsUiState,
) {
    // === ボトムナビ相当 ===
    if (!isLandscape) {
        // The shadow draws both ambient and spot light in the theme's inverseSurface color, so the
        // bar stands apart from the content above it.
        BottomAppBar(
            modifier = Modifier.shadow(
                elevation = 4.dp,
                ambientColor = MaterialTheme.colorScheme.inverseSurface,
                spotColor = MaterialTheme.colorScheme.inverseSurface
            ),
            content = {
                NavigationBar {
                    // backStackEntry is null until the graph has an entry, and then no item is
                    // selected. After navigating to "notify", only the item whose route string
                    // equals "notify" is selected.
                    val backStackEntry by navController.currentBackStackEntryAsState()
                    NavigationBarItem(
                        selected = (backStackEntry?.destination?.route == "shops"),
                        onClick = {
                            navController.navigate("shops") {
                                // launchSingleTop stops a second copy of "shops" from being pushed
                                // when the user taps the tab that is already shown.
                                launchSingleTop = true
                                // Popping to the graph's start destination keeps the back stack
                                // from growing with each tab switch, and saveState keeps the state
                                // of the screens that are popped.
                                popUpTo(navController.graph.startDestinationId) { saveState = true }
                                // restoreState brings back the state saved for "shops" the last
                                // time it was left. The other navigating tabs rely on the same
                                // three options.
                                restoreState = true
                            }
                        },
                        icon = { Icon(Icons.Filled.Storefront, contentDescription = "お店") },
                        label = { Text("お店") })
                    NavigationBarItem(
                        selected = (backStackEntry?.destination?.route == "notify"),
                        onClick = {
                            navController.navigate("notify") {
                                launchSingleTop = true
                                popUpTo(navController.graph.startDestinationId) { saveState = true }
                                restoreState = true
                            }
                        },
                        icon = { NotifyBadge(uiState) },
                        label = { Text("通知") })
                    NavigationBarItem(
                        selected = (backStackEntry?.destination?.route == "locations"),
                        onClick = {
                            navController.navigate("locations") {
                                launchSingleTop = true
                                popUpTo(navController.graph.startDestinationId) { saveState = true }
                                restoreState = true
                            }
                        },
                        icon = { Icon(Icons.Filled.LocationOn, contentDescription = "MAP") },
                        label = { Text("MAP") })
                    // This item does not navigate here, yet it is shown as selected only while the
                    // current route is "match".
                    NavigationBarItem(
                        selected = (backStackEntry?.destination?.route == "match"),
                        onClick = { openMatch() },
                        icon = { Icon(Icons.Default.Person, contentDescription = "マッチ") },
                        label = { Text("マッチ") })
                    // The "media" route is labelled as the profile tab. MediaBadge is wrapped in a
                    // BadgedBox here, whereas NotifyBadge builds its own BadgedBox.
                    NavigationBarItem(
                        selected = (backStackEntry?.destination?.route == "media"),
                        onClick = {
                            navController.navigate("media") {
                                launchSingleTop = true
                                popUpTo(navController.graph.startDestinationId) { saveState = true }
                                restoreState = true
                            }
                        },
                        icon = {
                            BadgedBox(
                                badge = { MediaBadge(uiState) }
                            ) {
                                // Icons.Default is an alias of Icons.Filled, so this tab and the
                                // match tab show the same person icon.
                                Icon(Icons.Filled.Person, contentDescription = "プロフィール")
                            }
                        },
                        label = { Text("プロフィール") })
                }
            }
        )
    }
}
