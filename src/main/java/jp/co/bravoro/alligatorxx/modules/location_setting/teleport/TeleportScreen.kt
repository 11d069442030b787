/*
 * Provides a location picker where the user pans a Google map or chooses a search suggestion, and
 * the point under a red reticule becomes the chosen position. Pressing the button sends that
 * position back to the previous navigation destination. TeleportScreen connects TeleportViewModel
 * and MapSearchBarViewModel to the stateless TeleportContent. Search results and the camera's
 * resting target both reach TeleportViewModel.onChangePosition, and the marker and camera in turn
 * follow TeleportUiState.latLng. getUiSettings and getMapProperties build the map configuration
 * from location permission and theme checks.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.teleport

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberUpdatedMarkerState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBar
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarUiState
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarViewModel
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.Suggestion
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Used only by googleMapOptionsFactory for the map's creation options; the saved camera starts at
 * zoom 12f, and later animations keep whatever zoom the camera currently has.
 */
private const val ZOOM = 14f

/**
 * Entry composable that collects both view models' UI state and turns the stateless content's
 * callbacks into view model calls or navigation actions.
 */
@Composable
fun TeleportScreen(
    teleportViewModel: TeleportViewModel = hiltViewModel(),
    mapSearchBarViewModel: MapSearchBarViewModel = hiltViewModel()
) {
    val teleportUiState by teleportViewModel.uiState.collectAsState()
    val mapSearchBarUiState by mapSearchBarViewModel.uiState.collectAsState()

    // Both navigation callbacks call findNavController on this activity with nav_host_fragment, so
    // a context that doesn't resolve to an activity fails here during composition rather than when
    // a button is clicked.
    val activity = LocalContext.current.findActivity()
        ?: error("activity not found")

    // Keyed on Unit, so one collector runs for as long as the screen stays composed. Each location
    // the search bar emits is pushed into the teleport state, which moves the marker and animates
    // the camera.
    LaunchedEffect(Unit) {
        mapSearchBarViewModel.selectedLatLng.collect { latLng ->
            teleportViewModel.onChangePosition(
                latLng.latitude,
                latLng.longitude
            )
        }
    }

    // onSelect reads teleportUiState through the delegate when it is clicked, so it sends the
    // current position. It stores the position under "teleport" in the previous back stack entry's
    // saved state and then pops. If there is no previous entry, nothing is stored, but the pop
    // still happens.
    TeleportContent(
        teleportUiState = teleportUiState,
        mapSearchBarUiState = mapSearchBarUiState,
        onExpand = { mapSearchBarViewModel.expandSearchBar() },
        onCollapse = { mapSearchBarViewModel.collapseSearchBar() },
        onClearClick = { mapSearchBarViewModel.clearQuery() },
        onQueryInitialized = { mapSearchBarViewModel.initializedQuery() },
        onQueryChange = { query -> mapSearchBarViewModel.setQuery(query) },
        onSuggestionClick = { suggestion -> mapSearchBarViewModel.setSuggestion(suggestion) },
        onChange = { lat, lng -> teleportViewModel.onChangePosition(lat, lng) },
        onSelect = {
            val navController = activity.findNavController(R.id.nav_host_fragment)
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "teleport",
                bundleOf(
                    "latitude" to teleportUiState.latLng.latitude,
                    "longitude" to teleportUiState.latLng.longitude
                )
            )
            navController.popBackStack()
        },
        onBack = {
            val navController = activity.findNavController(R.id.nav_host_fragment)
            navController.popBackStack()
        }
    )
}

/**
 * Stateless layout of the app bar, map, marker, reticule, select button and search bar. Every
 * change leaves only through the callbacks, which lets the preview run it with default states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TeleportContent(
    modifier: Modifier = Modifier,
    teleportUiState: TeleportUiState = TeleportUiState(),
    mapSearchBarUiState: MapSearchBarUiState = MapSearchBarUiState(),
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onClearClick: () -> Unit,
    onQueryInitialized: () -> Unit,
    onQueryChange: (query: String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
    onChange: (Double, Double) -> Unit,
    onSelect: () -> Unit,
    onBack: () -> Unit
) {

    // Search bar height in pixels, written by onGloballyPositioned below. It starts at 0, so the
    // first frame has no offset. For example, 168 px at density 3 becomes 56 dp.
    var searchBarHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    val searchBarTopPaddingDp = with(density) { searchBarHeight.toDp() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(
                        onClick = onBack
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Rebuilt only when latLng changes, turning the UI state's coordinates into a Google
            // Maps LatLng that keys the marker and the camera effect.
            val mapMarker = remember(teleportUiState.latLng) {
                com.google.android.gms.maps.model.LatLng(
                    teleportUiState.latLng.latitude,
                    teleportUiState.latLng.longitude
                )
            }
            // Keeps the marker's position in step with mapMarker on every recomposition, so the
            // marker is not stuck at its first value.
            val mapMarkerState = rememberUpdatedMarkerState(mapMarker)

            // CameraPositionState.Saver keeps the camera across configuration changes, and the
            // initializer runs only when nothing has been saved.
            val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
                CameraPositionState().apply { position = CameraPosition.fromLatLngZoom(mapMarker, 12f) }
            }

            // Runs on first composition and again whenever the position changes, such as after a
            // search selection. It animates to the new point but reuses the current zoom, so a
            // zoom the user chose is kept.
            LaunchedEffect(mapMarker) {
                val update = CameraUpdateFactory.newLatLngZoom(
                    mapMarker,
                    cameraPositionState.position.zoom
                )

                cameraPositionState.animate(update)
            }

            // Restarts each time isMoving flips. When the camera has come to rest, it reports the
            // camera target as the new position, so a pan ends by updating the state. It also runs
            // on first composition while the camera is still.
            LaunchedEffect(cameraPositionState.isMoving) {
                if (!cameraPositionState.isMoving) {
                    onChange(
                        cameraPositionState.position.target.latitude,
                        cameraPositionState.position.target.longitude
                    )
                }
            }

            val mapUiSettings = getUiSettings()
            val mapProperties = getMapProperties()
            // A top content padding equal to the search bar height moves the map's visual centre
            // down by half that height. The reticule below shifts by the same amount, so the
            // camera target stays under it.
            val segmentedButtonPaddingValues = PaddingValues(top = searchBarTopPaddingDp)
            // Recreated whenever teleportUiState changes. It builds creation options that place
            // the camera at the state's position with ZOOM.
            val googleMapOptionsFactory = remember(teleportUiState) {
                { GoogleMapOptions().camera(
                    CameraPosition.fromLatLngZoom(
                        teleportUiState.latLng.latLng,
                        ZOOM
                    )
                ) }
            }
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                googleMapOptionsFactory = googleMapOptionsFactory,
                properties = mapProperties,
                uiSettings = mapUiSettings,
                contentPadding = segmentedButtonPaddingValues
            ) {
                // Drawn at mapMarkerState, which follows the UI state rather than the live camera.
                // During a pan the marker stays put while the reticule marks the target.
                Marker(
                    state = mapMarkerState,
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                )
            }

            // 位置変更ボタン
            Button(
                onClick = onSelect,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // The label reads roughly as teleport with this.
                Text(text = "これでテレポート")
            }

            // The top padding equal to the search bar height lowers the centred icon by half that
            // height, which matches the map's content padding. The point it marks is the one
            // onChange reports.
            Icon(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = searchBarTopPaddingDp),
                imageVector = Icons.Default.Add,
                contentDescription = "Reticule",
                tint = Color.Red
            )

            // Measures the search bar after layout. If its height changes, for example when it
            // expands, the state update recomposes the screen, and the reticule and map padding
            // move with it.
            Box(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    searchBarHeight = coordinates.size.height
                }
            ) {
                // Fully driven by MapSearchBarUiState and forwards every interaction through the
                // callbacks, so the view model owns the query, suggestions and expansion.
                MapSearchBar(
                    query = mapSearchBarUiState.query,
                    overwrite = mapSearchBarUiState.overwrite,
                    suggestions = mapSearchBarUiState.suggestions,
                    isExpand = mapSearchBarUiState.isExpand,
                    onExpand = onExpand,
                    onCollapse = onCollapse,
                    onClearClick = onClearClick,
                    onQueryInitialized = onQueryInitialized,
                    onQueryChange = onQueryChange,
                    onSuggestionClick = onSuggestionClick,
                )
            }
        }
    }
}

/**
 * The permission checks run on every recomposition, but remember has no keys, so the settings,
 * including the my-location button flag, are fixed by the first composition's results. The button
 * is enabled when either fine or coarse location is granted.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val isFineLocationGranted = ContextCompat.checkSelfPermission(
        LocalContext.current,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val isCoarseLocationGranted = ContextCompat.checkSelfPermission(
        LocalContext.current,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    return remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = true,
                indoorLevelPickerEnabled = true,
                mapToolbarEnabled = true,
                myLocationButtonEnabled = isFineLocationGranted || isCoarseLocationGranted,
                rotationGesturesEnabled = true,
                scrollGesturesEnabled = true,
                scrollGesturesEnabledDuringRotateOrZoom = true,
                tiltGesturesEnabled = true,
                zoomControlsEnabled = true,
                zoomGesturesEnabled = true
            )
        )
    }.value
}

/**
 * Loads the night style and checks permissions on each recomposition. Because remember has no
 * keys, the dark theme choice and the my-location layer stay as they were on first composition.
 * The night style is applied only when the system is in dark theme.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val darkTheme = isSystemInDarkTheme()
    val mapStyle =
        MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.googlemap_style_night)

    val context = LocalContext.current
    val isFineLocationGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val isCoarseLocationGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    return remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = if (darkTheme) mapStyle else null,
                isMyLocationEnabled = isFineLocationGranted || isCoarseLocationGranted,
                mapType = MapType.NORMAL
            )
        )
    }.value
}

/**
 * Renders the content in light and dark with default UI states and no-op callbacks, so no view
 * model or navigation is needed.
 */
@PreviewLightDark
@Composable
private fun Teleport_Preview() {
    AppTheme {
        TeleportContent(
            onChange = { _, _ -> },
            onSelect = {},
            onBack = {},
            onExpand = {},
            onCollapse = {},
            onClearClick = {},
            onQueryInitialized = {},
            onQueryChange = {},
            onSuggestionClick = {}
        )
    }
}
