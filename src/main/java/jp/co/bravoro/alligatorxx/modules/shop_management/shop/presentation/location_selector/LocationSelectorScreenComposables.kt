/*
 * Groups composable lambdas for the location selector so callers can pass them as slot content.
 * Most fill parts of a top bar with a title, a back arrow and a done label. Preview renders
 * LocationSelectorContent with fixed state and empty callbacks, so it needs no view model.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarUiState

object LocationSelectorScreenComposables {
    /**
     * Keeps the title to one line and ends long text with an ellipsis.
     */
    val Title: @Composable () -> Unit = {
        Text(
            stringResource(R.string.location_select_window),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
    val BackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
    /**
     * The RowScope receiver lets this go into row-based slots, such as bar actions.
     */
    val DoneButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.done))
    }
    /**
     * Starts the map at fixed coordinates and passes a no-op lambda for every callback parameter.
     */
    val Preview: @Composable () -> Unit = {
        LocationSelectorContent(
            LocationSelectorUiState(LatLng(35.681236, 139.767125)),
            {},
            MapSearchBarUiState(),
            {}, {}, {}, {}, {}, {}, {},
            {},
        )
    }
}
