/*
 * Shows the top bar title for the current destination of the given nav controller, mapping each
 * known route string to a string resource.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun ContentsTopBarTitle(navController: NavHostController) {
    // The value is backed by state, so the title recomposes whenever the back stack changes.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    // "shops" uses the general information string. Any other route, or a null route before the
    // first entry exists, gives an empty title.
    val title = when (currentRoute) {
        "match" -> stringResource(R.string.title_match)
        "notify" -> stringResource(R.string.title_notify)
        "locations" -> stringResource(R.string.title_location)
        "media" -> stringResource(R.string.title_media)
        "shops" -> stringResource(R.string.information)
        else -> ""
    }
    Text(title)
}
