/*
 * Shows a list of locations taken from the view model's state, with the current location's name in
 * a top app bar that collapses on scroll. LocationCityScreen supplies the state and the navigation
 * callbacks, and LocationCityContent only draws them. Tapping a row goes one of two ways: a
 * location with coordinates opens the spot set, and any other location opens this same screen
 * again for that location. Both routes pass the chosen location in a bundle under "location". The
 * back button pops the navigation back stack.
 */
package jp.co.bravoro.alligatorxx.modules.location_city.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun LocationCityScreen(model: LocationCityViewModel = hiltViewModel()) {
    // Navigation runs through the activity's NavController, so the screen cannot work without a
    // hosting activity and fails at once if none is found.
    val activity = LocalContext.current.findActivity()
        ?: throw IllegalStateException("activity not found")
    // Collecting the StateFlow as state recomposes the content each time the view model emits a
    // new uiState.
    val uiState by model.uiState.collectAsState()
    LocationCityContent(
        uiState = uiState,
        onNextClick = { location ->
            // Locations with coordinates open the spot set; others drill down into this screen again
            if (location.latitude != null && location.longitude != null)
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_locationCityFragment_to_locationSpotSetFragment,
                    bundleOf(
                        "location" to location
                    )
                )
            else
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_locationCityFragment_self,
                    bundleOf(
                        "location" to location
                    )
                )
        }
    ) {
        // This trailing lambda is the back callback, so the app bar's back button returns to the
        // previous destination.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationCityContent(
    uiState: LocationCityUiState,
    onNextClick: (LocationSpotItem) -> Unit,
    back: () -> Unit,
) {
    // The state is remembered, so the app bar's collapsed offset survives recomposition.
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar hides when the list scrolls up and shows again on any scroll down,
    // before the list reaches its top.
    val scrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior(state = topAppBarState)
    // The nested scroll connection on the Scaffold passes the LazyColumn's scroll deltas to the
    // app bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    uiState.location?.let { item ->
                        val context = LocalContext.current
                        // The location text is the name of a string resource
                        val id = remember(item.text) {
                            // The lookup is keyed on item.text, so it runs again only when the
                            // location's text changes.
                            context.resources.getIdentifier(
                                item.text, "string", context.packageName
                            )
                        }
                        // When uiState.location is null, as on the top level, the elvis branch
                        // shows the generic area title instead.
                        Text(text = stringResource(id))
                    } ?: Text(text = stringResource(R.string.location_area_view))
                },
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        LazyColumn(Modifier.padding(innerPadding)) {
            // Lazy list keys must be unique, so two locations with the same id would make the list
            // throw.
            items(
                count = uiState.locations.size,
                key = { "location_${uiState.locations[it].id}" },
                contentType = { "location" }
            ) { index ->
                val location = uiState.locations[index]
                // Each location's id is used directly as a string resource id for its label.
                Text(
                    text = stringResource(location.id),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable { onNextClick(location) }
                        .padding(16.dp)
                )
                // A divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}


@Composable
@Preview
private fun LocationCityContent_Preview() {
    // The preview only sets up the app theme.
    AppTheme {
    }
}
