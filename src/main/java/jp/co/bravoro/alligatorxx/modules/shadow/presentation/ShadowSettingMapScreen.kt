/*
 * Lets the user pick a position on a Google Map and hands it back to the previous navigation
 * destination. ShadowSettingMapScreen collects state from two view models and passes plain
 * callbacks to the stateless ShadowSettingMapContent, which draws the map, a centre crosshair, a
 * search bar and a confirm button. Search-bar picks and camera callbacks both end in
 * ShadowSettingMapViewModel.setPosition, so the shadow coordinates in its uiState drive the marker
 * and camera. Confirming writes uiState.shadow under the "shadow" key of the previous back-stack
 * entry and then pops. Location layers and the my-location button are enabled only when a fine or
 * coarse location permission was granted.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng as GoogleMapLatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBar
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarUiState
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarViewModel
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.Suggestion
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlin.math.sqrt

@Composable
fun ShadowSettingMapScreen(
    shadowSettingMapViewModel: ShadowSettingMapViewModel = hiltViewModel(),
    mapSearchBarViewModel: MapSearchBarViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Navigation goes through the activity's nav host fragment, so a context that is not backed by
    // an activity cannot work here and fails at once instead of failing later on a click.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    val uiState by shadowSettingMapViewModel.uiState.collectAsState()
    val mapSearchBarUiState by mapSearchBarViewModel.uiState.collectAsState()

    // Move the map to the location picked in the search bar
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector runs for as long as the screen stays in composition. Each
        // emitted search result is passed on with MapZoom.MANUAL, so a search pick and a camera
        // drag update the same position in ShadowSettingMapViewModel.
        mapSearchBarViewModel.selectedLatLng.collect { latLng ->
            shadowSettingMapViewModel.setPosition(
                latLng.latLng.latitude,
                latLng.latLng.longitude,
                MapZoom.MANUAL
            )
        }
    }
    // In onClick the value must be written to previousBackStackEntry before popBackStack, because
    // that entry is only "previous" while this screen is still on top. If there is no previous
    // entry, the safe call skips the write and the screen still pops.
    ShadowSettingMapContent(
        uiState = uiState,
        mapSearchBarUiState = mapSearchBarUiState,
        onExpand = { mapSearchBarViewModel.expandSearchBar() },
        onCollapse = { mapSearchBarViewModel.collapseSearchBar() },
        onClearClick = { mapSearchBarViewModel.clearQuery() },
        onQueryInitialized = { mapSearchBarViewModel.initializedQuery() },
        onQueryChange = { query -> mapSearchBarViewModel.setQuery(query) },
        onSuggestionClick = {
            mapSearchBarViewModel.setSuggestion(it)
        },
        onChange = { lat, lng, zoom ->
            shadowSettingMapViewModel.setPosition(lat, lng, zoom)
        },
        onClick = {
            val navController = activity.findNavController(R.id.nav_host_fragment)
            val previousEntry = navController.previousBackStackEntry
            previousEntry?.savedStateHandle?.set(
                "shadow",
                uiState.shadow
            )
            navController.popBackStack()
        },
        onBack = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
    )
}

/**
 * Holds no view-model references. All state comes in as parameters and all user actions go out
 * through the callbacks, so it can be driven from a preview or a test.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShadowSettingMapContent(
    uiState: ShadowSettingMapUiState,
    mapSearchBarUiState: MapSearchBarUiState,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onClearClick: () -> Unit,
    onQueryInitialized: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
    onChange: (Double, Double, MapZoom) -> Unit,
    onClick: () -> Unit,
    onBack: () -> Unit
) {
    // Stores the search bar's measured height in pixels. It starts at 0, so the first frame has no
    // top offset until the layout at the search-bar Box reports a size. For example, 168 px at
    // density 2.0 becomes 84.dp here.
    val searchBarHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    val searchBarTopPaddingDp = with(density) { searchBarHeight.intValue.toDp() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    ShadowSettingMapTitle(uiState)
                },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    ShadowSettingMapNavigationIcon(onBack)
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            val currentLatLng = remember(uiState.currentLocation) {
                uiState.currentLocation.latLng
            }

            // Keying on latitude and longitude makes this instance stable across recompositions
            // with the same coordinates. This matters because the camera-sync effect below
            // restarts only when the identity changes.
            val markerLatLng = remember(uiState.shadow.latitude, uiState.shadow.longitude) {
                GoogleMapLatLng(uiState.shadow.latitude, uiState.shadow.longitude)
            }

            val markerState = rememberUpdatedMarkerState(markerLatLng)

            // The initializer runs only on the first composition, so later marker moves do not
            // reach the camera through here. They go through the markerLatLng-keyed effect
            // instead.
            val cameraPositionState = rememberCameraPositionState {
                ShadowSettingMapCameraInit(
                    markerLatLng = markerLatLng,
                )
            }

            // The coroutine restarts whenever the marker position changes, for example after a
            // search pick. Any running sync is cancelled before a new one starts.
            LaunchedEffect(markerLatLng) {
                ShadowSettingMapCameraSync(
                    cameraPositionState = cameraPositionState,
                    markerLatLng = markerLatLng,
                    uiState = uiState,
                )
            }
            // isMoving flips at the start and the end of each camera gesture or animation. Each
            // flip cancels the previous run and launches ShadowSettingMapMovingChanged with the
            // current camera state.
            LaunchedEffect(cameraPositionState.isMoving) {
                ShadowSettingMapMovingChanged(
                    cameraPositionState = cameraPositionState,
                    onChange = onChange,
                )
            }

            // contentPadding pushes the map's visual centre down by the search-bar height. The
            // crosshair below gets the same top padding, so both stay aligned. The options factory
            // seeds the native map with the marker position and the camera state's current zoom.
            GoogleMap(
                modifier = Modifier
                    .fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = getMapProperties(),
                uiSettings = getUiSettings(),
                contentPadding = PaddingValues(top = searchBarTopPaddingDp),
                googleMapOptionsFactory = {
                    val googleMapLatLng = GoogleMapLatLng(
                        markerLatLng.latitude,
                        markerLatLng.longitude
                    )
                    GoogleMapOptions().camera(
                        CameraPosition.fromLatLngZoom(
                            googleMapLatLng,
                            cameraPositionState.position.zoom
                        )
                    )
                },
            ) {

                ShadowSettingMapOverlay(
                    currentLatLng = currentLatLng,
                    uiState = uiState,
                    markerState = markerState,
                    markerLatLng = markerLatLng,
                )

            }

            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Text(stringResource(R.string.move_here))
            }

            // Crosshair marking the map centre
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Reticule",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = searchBarTopPaddingDp),
                tint = Color.Red
            )

            // Fires after every layout pass. A changed height updates searchBarHeight, which
            // recomposes the content with the new map padding and crosshair offset.
            Box(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    searchBarHeight.intValue = coordinates.size.height
                }
            ) {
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
 * The permission is checked on every call, but the remember block has no keys. The settings
 * therefore keep the result from the first composition, and the permission result only decides
 * whether the my-location button is shown.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current
    val fineOk = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseOk = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // Wrapping the object in mutableStateOf and reading .value returns the same MapUiSettings
    // instance on each recomposition, so GoogleMap sees no change in its settings.
    return remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = true,
                indoorLevelPickerEnabled = true,
                mapToolbarEnabled = true,
                myLocationButtonEnabled = fineOk || coarseOk,
                rotationGesturesEnabled = true,
                scrollGesturesEnabled = true,
                zoomControlsEnabled = true,
                zoomGesturesEnabled = true,
                tiltGesturesEnabled = true,
                scrollGesturesEnabledDuringRotateOrZoom = true
            )
        )
    }.value
}

/**
 * The night style is loaded from the raw resource on every call. Only the first composition's
 * theme and permission results are captured by the unkeyed remember, so switching between light
 * and dark mode while on this screen keeps the initial style.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val isDark = isSystemInDarkTheme()
    val context = LocalContext.current
    val nightStyle = MapStyleOptions.loadRawResourceStyle(
        context,
        R.raw.googlemap_style_night
    )
    val fineOk = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseOk = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    return remember {
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = fineOk || coarseOk,
                mapStyleOptions = if (isDark) nightStyle else null,
                mapType = MapType.NORMAL
            )
        )
    }.value
}

/**
 * Builds a square whose corners lie on the diagonal at bearings 225° (south-west) and 45°
 * (north-east). Each corner sits at radius·√2 from the centre, so the square's half-side equals
 * the radius. For example, radius 1000 m gives corners about 1414.2 m away and a box about 2000 m
 * wide.
 */
internal fun toBounds(center: GoogleMapLatLng, radiusInMeters: Double): LatLngBounds {
    // Uses √2 because the corner of a square with half-side r is r·√2 from the centre along the
    // diagonal.
    val distanceFromCenterToCorner = radiusInMeters * sqrt(2.0)
    val southwestCorner =
        SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0)
    val northeastCorner =
        SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0)
    return LatLngBounds(southwestCorner, northeastCorner)
}

/**
 * Registers the same preview twice, once in the default mode and once in night mode, so both theme
 * variants render side by side.
 */
@Preview(
    name = "Default",
    showBackground = true,
)
@Preview(
    name = "Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
)
@Composable
private fun ShadowSettingMapContent_Preview() {
    AppTheme {

    }
}
