/*
 * Shows a full-screen Google map for choosing a location for a message, then hands the chosen
 * point to onPick. The stateful wrapper connects two view models. A location selected in the
 * search bar is forwarded to the picker view model's onMove, and so is the camera target each time
 * the camera stops. The content composable reads the picker's latLng as its start point, centres
 * the camera and marker on it, and sends it to onPick when Select is pressed. Search bar events go
 * straight to the search bar view model.
 */
package jp.co.bravoro.alligatorxx.modules.message.location.presentation

import android.Manifest
import android.content.pm.PackageManager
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
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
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
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBar
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarUiState
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarViewModel
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.Suggestion
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

/**
 * Zoom level for the first camera position and the map options factory. Later recentering uses the
 * zoom last read from the camera instead.
 */
private const val ZOOM: Float = 14f

@Composable
fun MessageLocationPickerModal(
    messageLocationPickerViewModel: MessageLocationPickerViewModel = hiltViewModel(),
    mapSearchBarViewModel: MapSearchBarViewModel = hiltViewModel(),
    onPick: (LatLng) -> Unit,
    onDismiss: () -> Unit,
) {
    // Each new emission from either ui state flow recomposes the modal with the new values.
    val messageLocationPickerUiState by messageLocationPickerViewModel.uiState.collectAsState()
    val mapSearchBarUiState by mapSearchBarViewModel.uiState.collectAsState()

    // Keyed on Unit, so it starts once and collects for as long as the modal is composed. Each
    // selected search result is copied into the module's LatLng and passed to onMove, the same
    // path a camera stop takes.
    LaunchedEffect(Unit) {
        mapSearchBarViewModel.selectedLatLng.collect {
            messageLocationPickerViewModel.onMove(LatLng(it.latitude, it.longitude))
        }
    }

    MessageLocationPickerContent(
        modifier = Modifier,
        uiState = messageLocationPickerUiState,
        mapSearchBarUiState = mapSearchBarUiState,
        onExpand = { mapSearchBarViewModel.expandSearchBar() },
        onCollapse = { mapSearchBarViewModel.collapseSearchBar() },
        onClearClick = { mapSearchBarViewModel.clearQuery() },
        onQueryInitialized = { mapSearchBarViewModel.initializedQuery() },
        onQueryChange = { mapSearchBarViewModel.setQuery(it) },
        onSuggestionClick = { mapSearchBarViewModel.setSuggestion(it) },
        onMove = { messageLocationPickerViewModel.onMove(it) },
        onPick = onPick,
        onDismiss = onDismiss,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageLocationPickerContent(
    modifier: Modifier = Modifier,
    uiState: MessageLocationPickerUiState,
    mapSearchBarUiState: MapSearchBarUiState = MapSearchBarUiState(),
    onExpand:() -> Unit,
    onCollapse:() -> Unit,
    onClearClick:() -> Unit,
    onQueryInitialized:() -> Unit,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
    onMove: (LatLng) -> Unit,
    onPick: (LatLng) -> Unit,
    onDismiss: () -> Unit
) {
    // Nothing is drawn until a location exists, including the top bar and its back button.
    if (uiState.latLng == null) return

    val mapUiSettings: MapUiSettings = getUiSettings()
    val mapProperties: MapProperties = getMapProperties()

    // Height of the search bar in pixels, measured after layout. It is 0 on the first frame, so
    // the map and reticle start with no top offset.
    var searchBarHeight by remember { mutableIntStateOf(0) }

    val density = LocalDensity.current
    // Converts the measured pixels to dp, e.g. 168 px at density 3.0 gives 56 dp.
    val searchBarTopPaddingDp = with(density) { searchBarHeight.toDp() }

    // A new start value is made only when the ui state's location changes, which restarts the
    // effect keyed on start.
    val start = remember(uiState.latLng) {
        GoogleLatLng(uiState.latLng.latitude, uiState.latLng.longitude)
    }
    // Holds the zoom read when the camera last stopped. Recentering on a new start then keeps the
    // user's zoom instead of going back to 14.
    var zoom by remember { mutableFloatStateOf(ZOOM) }

    // The saver keeps the camera across configuration changes. The initializer runs only once, so
    // later changes to start are applied by the effect below.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply { position = CameraPosition.fromLatLngZoom(start, zoom) }
    }

    val markerState = rememberUpdatedMarkerState(
        position = start
    )

    // Runs on first composition and whenever start changes. Assigning position moves the camera at
    // once, without animation, and the marker follows.
    LaunchedEffect(key1 = start) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(start, zoom)
        markerState.position = start
    }

    // Keyed on isMoving, so it runs when movement starts and again when it stops, but it only acts
    // on the stop. It also runs on first composition while the camera is still, reporting the
    // initial target.
    LaunchedEffect(key1 = cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            zoom = cameraPositionState.position.zoom
            // Reports the camera target, not the marker position. The marker stays at start until
            // start changes.
            onMove(
                LatLng(
                    latitude = cameraPositionState.position.target.latitude,
                    longitude = cameraPositionState.position.target.longitude
                )
            )
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.place)) },
                navigationIcon = {
                    IconButton(onClick = { onDismiss() }) {
                        Icon(
                            painter = painterResource(R.drawable.arrow_back),
                            contentDescription = "arrow_back"
                        )
                    }
                },
            )
        }
    ) { values ->
        Box(modifier = modifier
            .padding(values)
            .fillMaxSize()) {
            // The top content padding equal to the search bar height moves the map's centre, and
            // so the camera target, into the area visible below the bar.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                googleMapOptionsFactory = {
                    GoogleMapOptions().camera(
                        CameraPosition.fromLatLngZoom(
                            uiState.latLng.latLng,
                            ZOOM
                        )
                    )
                },
                properties = mapProperties,
                uiSettings = mapUiSettings,
                contentPadding = PaddingValues(top = searchBarTopPaddingDp),
            ) {
                Marker(
                    state = markerState,
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED),
                    title = stringResource(R.string.current_location)
                )
            }

            // The top padding makes the icon's box taller. Centring that box moves the glyph down
            // by half the padding, which is the same amount the map's contentPadding moves its
            // centre, e.g. 28 dp each for a 56 dp bar. The reticle therefore marks the camera
            // target.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Reticule",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = searchBarTopPaddingDp),
                tint = Color.Red
            )

            // Sends the ui state's current location, so the value depends on what the picker view
            // model has stored from earlier onMove calls.
            Button(
                onClick = { onPick(uiState.latLng) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            ) { Text(text = stringResource(R.string.select)) }

            // SearchBar
            Box(modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                searchBarHeight = layoutCoordinates.size.height
            }) {
                // Arguments are passed by position, so their order must match MapSearchBar's
                // parameter list.
                MapSearchBar(
                    mapSearchBarUiState.query,
                    mapSearchBarUiState.overwrite,
                    mapSearchBarUiState.suggestions,
                    mapSearchBarUiState.isExpand,
                    onExpand,
                    onCollapse,
                    onClearClick,
                    onQueryInitialized,
                    onQueryChange,
                    onSuggestionClick
                )
            }
        }
    }
}

/**
 * Turns on every gesture and control. The my-location button is enabled when either fine or coarse
 * location permission is granted.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current

    // Permissions are checked on every recomposition, but only the values from the first check
    // reach the settings below.
    val hasFineLocation = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    val hasCoarseLocation = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    // remember has no keys, so permission granted later does not enable the button while this
    // modal stays composed.
    var mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = true,
                indoorLevelPickerEnabled = true,
                mapToolbarEnabled = true,
                myLocationButtonEnabled = hasFineLocation || hasCoarseLocation,
                rotationGesturesEnabled = true,
                scrollGesturesEnabled = true,
                scrollGesturesEnabledDuringRotateOrZoom = true,
                tiltGesturesEnabled = true,
                zoomControlsEnabled = true,
                zoomGesturesEnabled = true
            )
        )
    }

    return mapUiSettings
}

/**
 * Builds map properties with the night style in dark theme and the location layer when either
 * location permission is held.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val isAppInDarkMode = isSystemInDarkTheme()
    val context = LocalContext.current
    // The night style is loaded from the raw resource on every call, even in light theme, where it
    // is not used.
    val googleMapStyle = MapStyleOptions.loadRawResourceStyle(
        context, R.raw.googlemap_style_night
    )

    val hasFineLocation = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    val hasCoarseLocation = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    // remember has no keys, so the dark-theme and permission values from the first composition
    // stay in effect, even if the theme switches while the modal is open.
    val mapProperties by remember {
        mutableStateOf(
            MapProperties(
                mapType = MapType.NORMAL,
                isMyLocationEnabled = hasFineLocation || hasCoarseLocation,
                mapStyleOptions = if (isAppInDarkMode) googleMapStyle else null
            )
        )
    }

    return mapProperties
}
