/*
 * Shows a map on which the user picks a location, taking the starting coordinate from
 * LocationSelectorViewModel's state. The camera centre is reported to the view model's
 * onCameraIdle each time the camera comes to rest. Coordinates chosen in the search bar's view
 * model go to that same onCameraIdle rather than to the map itself. The map moves only when a new
 * currentLatLng arrives. The Done button sends the current coordinate to the previous back stack
 * entry and pops the screen.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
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
import androidx.compose.runtime.mutableFloatStateOf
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberUpdatedMarkerState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBar
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarUiState
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarViewModel
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.Suggestion
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Starting zoom for the remembered camera state and for the map options factory; it is also the
 * initial value of the saved zoom.
 */
private const val ZOOM = 16.0f

/**
 * Gets both view models from Hilt, collects their state flows as Compose state, and maps every
 * content callback onto a view model method or onto the activity's navigation controller.
 */
@Composable
fun LocationSelectorScreen(
    viewModel: LocationSelectorViewModel = hiltViewModel(),
    mapSearchBarViewModel: MapSearchBarViewModel = hiltViewModel(),
) {
    // Navigation goes through the activity's nav_host_fragment controller, so composing fails with
    // IllegalStateException when findActivity returns null.
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException("activity not found")
    val uiState by viewModel.uiState.collectAsState()
    val mapSearchBarUiState by mapSearchBarViewModel.uiState.collectAsState()

    // Keyed on Unit, so one collector starts when the screen enters composition and runs until it
    // leaves. Each search coordinate is copied into the app's LatLng type and fed to onCameraIdle,
    // the same entry point the map uses when its camera settles.
    LaunchedEffect(Unit) {
        mapSearchBarViewModel.selectedLatLng.collect { latlng ->
            viewModel.onCameraIdle(
                LatLng(latlng.latitude, latlng.longitude)
            )
        }
    }

    // onDoneClick puts a Bundle of "latitude" and "longitude" doubles under "selected_location" in
    // the previous entry's SavedStateHandle before popping, because after the pop that entry is
    // the current one. With no previous entry, the ?. chain skips the write and only the pop runs.
    LocationSelectorContent(
        uiState                     = uiState,
        back                        = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },

        mapSearchBarUiState         = mapSearchBarUiState,

        onExpand                    = { mapSearchBarViewModel.expandSearchBar() },
        onCollapse                  = { mapSearchBarViewModel.collapseSearchBar() },
        onClearClick                = { mapSearchBarViewModel.clearQuery() },
        onQueryInitialized          = { mapSearchBarViewModel.initializedQuery() },
        onQueryChange               = { mapSearchBarViewModel.setQuery(it) },
        onSuggestionClick           = { mapSearchBarViewModel.setSuggestion(it) },

        onDoneClick = { latLng ->
            val bundle = bundleOf(
                "latitude" to latLng.latitude,
                "longitude" to latLng.longitude
            )
            activity
                .findNavController(R.id.nav_host_fragment)
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("selected_location", bundle)
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
        onCameraIdle                = viewModel::onCameraIdle
    )
}

/**
 * Takes only plain values and callbacks, so the preview can drive it without view models.
 */
@Composable
fun LocationSelectorContent(
    uiState: LocationSelectorUiState,
    back: () -> Unit,

    mapSearchBarUiState: MapSearchBarUiState,

    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onClearClick: () -> Unit,
    onQueryInitialized: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,

    onDoneClick: (LatLng) -> Unit,
    onCameraIdle: (LatLng) -> Unit
) {
    // While uiState.latLng is null nothing is composed, so the camera state is first created from
    // the first non-null coordinate.
    uiState.latLng?.let { latLng ->
        LocationSelector(
            modifier = Modifier,
            mapSearchBarUiState = mapSearchBarUiState,
            back = back,
            currentLatLng = latLng,
            onExpand = onExpand,
            onCollapse = onCollapse,
            onClearClick = onClearClick,
            onQueryInitialized = onQueryInitialized,
            onQueryChange = onQueryChange,
            onSuggestionClick = onSuggestionClick,
            onCameraIdle = onCameraIdle,
            onDoneClick = onDoneClick
        )
    }
}

/**
 * Holds the camera, marker and zoom state. currentLatLng flows in and the camera target flows out
 * through onCameraIdle. If the caller turns that report into a new currentLatLng, the effect keyed
 * on latLngForMap re-centres the map on it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LocationSelector(
    modifier: Modifier = Modifier,
    mapSearchBarUiState: MapSearchBarUiState,
    back: () -> Unit,
    currentLatLng: LatLng,

    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onClearClick: () -> Unit,
    onQueryInitialized: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
    onCameraIdle: (LatLng) -> Unit,

    onDoneClick: (LatLng) -> Unit
) {
    val uiSettings = getUiSettings()
    val mapProperties = getMapProperties()

    // Height in pixels of the search bar overlay, written by onGloballyPositioned. It is 0 until
    // the first layout, so the first frame has no top padding.
    var searchBarHeight by remember { mutableIntStateOf(0) }
    // For example, 168 px at density 3.0 becomes 56 dp. This value pads both the map content and
    // the reticule so that both centre below the search bar.
    val searchBarTopPaddingDp = with(LocalDensity.current) { searchBarHeight.toDp() }

    // Recomputed only when currentLatLng changes by equals. The resulting object keys the
    // re-centring effect below, so an unchanged coordinate does not move the camera.
    val latLngForMap = remember(currentLatLng) {
        com.google.android.gms.maps.model.LatLng(currentLatLng.latitude, currentLatLng.longitude)
    }

    // Keeps the marker's position in step with latLngForMap on recomposition.
    val markerState = rememberUpdatedMarkerState(position = latLngForMap)
    // Saved across recreation. It starts at 16 and is replaced by the camera's zoom whenever
    // movement stops, so re-centring keeps the zoom the user last chose.
    var zoom by rememberSaveable { mutableFloatStateOf(ZOOM) }
    // After recreation the camera is restored through its Saver. The initializer runs only when
    // nothing was saved.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(latLngForMap, zoom)
        }
    }

    // 選択位置が変わったときにカメラとマーカーの位置を更新
    LaunchedEffect(latLngForMap) {
        // Assigning position moves the camera at once, without animation, and uses the remembered
        // zoom rather than ZOOM.
        cameraPositionState.position = CameraPosition.fromLatLngZoom(latLngForMap, zoom)
        markerState.position = latLngForMap
    }

    // カメラが移動を停止したときの処理
    LaunchedEffect(cameraPositionState.isMoving) {
        // The effect restarts whenever isMoving flips, but only the change to not moving reports.
        // It also runs once at first composition, reporting the starting target if isMoving is
        // false then.
        if (!cameraPositionState.isMoving) {
            // Zoom is stored before reporting, so if the report brings back a new currentLatLng,
            // the re-centring effect uses the zoom just reached.
            zoom = cameraPositionState.position.zoom
            onCameraIdle(
                LatLng(
                    cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude
                )
            )
        }
    }

    // Inside the Box, later children are drawn on top: map first, then reticule, Done button and
    // search bar, so the search bar overlays everything.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.location_selector_screen_title)) },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // Top contentPadding moves the map's effective centre, and so the camera target, into
            // the area below the search bar.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                googleMapOptionsFactory = {
                    GoogleMapOptions().camera(
                        CameraPosition.fromLatLngZoom(
                            com.google.android.gms.maps.model.LatLng(currentLatLng.latitude, currentLatLng.longitude),
                            ZOOM
                        )
                    )
                },
                properties = mapProperties,
                uiSettings = uiSettings,
                contentPadding = PaddingValues(top = searchBarTopPaddingDp),
            ) {
                // Drawn at markerState, which tracks currentLatLng rather than the live camera
                // target.
                Marker(
                    state = markerState,
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                )
            }

            // Top padding on a centred child grows its height, which moves the icon down by half
            // the padding. Map content padding moves the map centre down by half as well, so with
            // a 56 dp bar both move 28 dp and the cross stays over the camera target.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "Reticule",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = searchBarTopPaddingDp),
                tint = Color.Red
            )

            // Sends currentLatLng as last received, not the live camera target. The two match only
            // once the caller has updated state from onCameraIdle.
            Button(
                onClick = { onDoneClick(currentLatLng) },
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Text(text = stringResource(R.string.setup_done))
            }

            // Measures the search bar's full height after every layout. Storing a new value
            // recomposes with the new padding.
            Box(modifier = Modifier.onGloballyPositioned { coordinates ->
                searchBarHeight = coordinates.size.height
            }) {
                // All displayed values come from mapSearchBarUiState and all events go to
                // callbacks, so the bar keeps no state of its own here.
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
 * Permissions are checked on every call, but the unkeyed remember keeps the settings built at
 * first composition. A permission granted later does not enable the my-location button until this
 * composable leaves and re-enters composition.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current

    val hasFineLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    // The my-location button is enabled when either fine or coarse location is granted.
    val uiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                myLocationButtonEnabled = hasFineLocationPermission || hasCoarseLocationPermission,
                scrollGesturesEnabled = true
            )
        )
    }
    return uiSettings
}

@Composable
private fun getMapProperties(): MapProperties {
    // Theme and permissions are read on every call, but only the values seen at first composition
    // are kept by the unkeyed remember below.
    val isDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current
    // Loaded on every call, but applied only when dark theme was on at first composition.
    val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemap_style_night)
    val hasFineLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    // The my-location layer follows the same permission rule as the button, and the night style is
    // used only in dark theme, otherwise null.
    val mapProperties by remember {
        mutableStateOf(
            MapProperties(
                isBuildingEnabled = true,
                isMyLocationEnabled = hasFineLocationPermission || hasCoarseLocationPermission,
                mapStyleOptions = if (isDarkTheme) mapStyleOptions else null,
                mapType = MapType.NORMAL
            )
        )
    }
    return mapProperties
}

@Preview(showBackground = true)
@Composable
private fun LocationSelector_Preview() {
    // latLng is set to (0.0, 0.0) rather than null because LocationSelectorContent composes
    // nothing without a coordinate.
    AppTheme {
        val mapSearchBarUiState = MapSearchBarUiState(
            query = "",
            overwrite = null,
            suggestions = listOf(),
            isExpand = false
        )
        val uiState = LocationSelectorUiState(
            latLng = LatLng(0.0, 0.0),
        )
        LocationSelectorContent(
            uiState = uiState,
            back = {},
            mapSearchBarUiState = mapSearchBarUiState,
            onExpand = {},
            onCollapse = {},
            onClearClick = {},
            onQueryInitialized = {},
            onQueryChange = {},
            onSuggestionClick = {},
            onDoneClick = {},
            onCameraIdle = {},
        )
    }
}
