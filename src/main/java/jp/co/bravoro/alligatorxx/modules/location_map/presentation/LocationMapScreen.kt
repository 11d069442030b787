/*
 * Shows a full-screen map where the user picks a position, either by panning the map under a fixed
 * center reticule or by choosing a search suggestion, and then passes that position to the next
 * navigation destination. LocationMapScreen collects state from the location and search-bar view
 * models and turns their methods into callbacks, while LocationMapContent only renders state and
 * calls those callbacks. A search selection and a camera that has stopped moving both end in
 * onPositionChange. The updated uiState.latLng then moves the marker and animates the camera.
 * getUiSettings and getMapProperties turn on the my-location features only when a location
 * permission is granted.
 */
package jp.co.bravoro.alligatorxx.modules.location_map.presentation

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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationMapUiState
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationMapViewModel
import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBar
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarUiState
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarViewModel
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.Suggestion
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Zoom used only when the camera is first created; later animations keep whatever zoom the user
 * has set.
 */
private const val ZOOM = 14f

@Composable
fun LocationMapScreen(
    locationMapViewModel: LocationMapViewModel = hiltViewModel(),
    mapSearchBarViewModel: MapSearchBarViewModel = hiltViewModel(),
) {
    // The nav controller is looked up through the activity, so the screen fails immediately if the
    // composition is not hosted in one.
    val activity = LocalContext.current.findActivity()
        ?: throw IllegalStateException("activity not found")
    val uiState by locationMapViewModel.uiState.collectAsState()
    val mapSearchBarUiState by mapSearchBarViewModel.uiState.collectAsState()

    // Keyed on Unit, so it starts once when the screen enters composition and keeps collecting
    // until it leaves; each search pick is written to the location view model, which moves the
    // marker and camera through uiState.
    LaunchedEffect(Unit) {
        mapSearchBarViewModel.selectedLatLng.collect { latLng ->
            locationMapViewModel.onPositionChange(latLng.latitude, latLng.longitude)
        }
    }
    // onSelect builds a LocationSpotItem from the latitude and longitude in uiState, with 0 and an
    // empty string for the other fields, and passes it to the spot-set destination under the
    // "location" key; back pops the same nav controller.
    LocationMapContent(
        uiState = uiState,
        mapSearchBarUiState = mapSearchBarUiState,
        onExpand = { mapSearchBarViewModel.expandSearchBar() },
        onCollapse = { mapSearchBarViewModel.collapseSearchBar() },
        onClearClick = { mapSearchBarViewModel.clearQuery() },
        onQueryInitialized = { mapSearchBarViewModel.initializedQuery() },
        onQueryChange = { mapSearchBarViewModel.setQuery(it) },
        onSuggestionClick = { mapSearchBarViewModel.setSuggestion(it) },
        onChange = { lat, lng -> locationMapViewModel.onPositionChange(lat, lng) },
        onSelect = {
            val navController = activity.findNavController(R.id.nav_host_fragment)
            navController.navigate(
                R.id.action_locationMapFragment_to_locationSpotSetFragment,
                bundleOf(
                    "location" to LocationSpotItem(
                        0,
                        "",
                        uiState.latLng.latitude,
                        uiState.latLng.longitude
                    )
                )
            )
        },
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    )
}

/**
 * Holds no view model reference; every user action leaves through the callbacks, and the only
 * local state is the camera, marker and measured search-bar height.
 */
@Composable
private fun LocationMapContent(
    uiState: LocationMapUiState,
    mapSearchBarUiState: MapSearchBarUiState,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onClearClick: () -> Unit,
    onQueryInitialized: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
    onChange: (Double, Double) -> Unit,
    onSelect: () -> Unit,
    back: () -> Unit,
) {
    val topAppBarState = rememberTopAppBarState()
    // enterAlways lets the top bar hide and reappear through the nested-scroll connection attached
    // to the Scaffold.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text("マップ") },
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface,
                    ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                scrollBehavior = topAppBarScrollBehavior,
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Keyed on uiState.latLng, so a new LatLng is created only when the position changes,
            // which stops the LaunchedEffect below from restarting on every recomposition.
            val latLng = remember(uiState.latLng) {
                LatLng(
                    uiState.latLng.latitude,
                    uiState.latLng.longitude
                )
            }
            // Moves the marker to latLng whenever a new value arrives.
            val markerState = rememberUpdatedMarkerState(position = latLng)
            // The initializer runs only on first composition, so later position changes reach the
            // camera only through the animation below.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(latLng, ZOOM)
            }
            // Recentres the camera on each new position, passing the current zoom so a search pick
            // does not reset the user's zoom.
            LaunchedEffect(latLng) {
                cameraPositionState.animate(
                    CameraUpdateFactory.newLatLngZoom(
                        /* latLng = */ latLng,
                        /* zoom = */ cameraPositionState.position.zoom
                    )
                )
            }
            // Re-runs every time isMoving flips and reports the target only when the camera has
            // stopped. Each pan or animation therefore yields one onChange, and the initial
            // resting camera also reports once.
            LaunchedEffect(cameraPositionState.isMoving) {
                if (!cameraPositionState.isMoving) {
                    onChange(
                        cameraPositionState.position.target.latitude,
                        cameraPositionState.position.target.longitude
                    )
                }
            }

            // Height of the search bar, used to keep map content and the reticule below it
            val searchBarHeight = remember { mutableIntStateOf(0) }
            // Converts the measured pixel height to dp; it is 0 until the search bar has been laid
            // out, so the first frame has no offset.
            val searchBarHeightDp = with(LocalDensity.current) { searchBarHeight.intValue.toDp() }
            val uiSettings = getUiSettings()
            val properties = getMapProperties()
            // Top content padding of h shifts the map's visible center, and so the camera target,
            // down by h/2. For example, h = 200px moves the target 100px below the screen center.
            val mapPadding = PaddingValues(top = searchBarHeightDp)
            // The options factory sets the camera at map creation, so the first frame already
            // shows the stored position instead of a default view.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                googleMapOptionsFactory = {
                    GoogleMapOptions()
                        .camera(CameraPosition.fromLatLngZoom(uiState.latLng.latLng, ZOOM))
                },
                properties = properties,
                uiSettings = uiSettings,
                contentPadding = mapPadding,
            ) {
                // Marker follows markerState, so it tracks uiState.latLng rather than the live
                // camera center.
                Marker(
                    state = markerState,
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                )
            }

            // Sends the position currently in uiState, which is updated only after the camera
            // stops, so a click during a pan uses the previous resting point.
            Button(
                onClick = onSelect,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Text("選択")
            }

            // Centering an element with top padding h lowers the icon by h/2, the same shift the
            // map padding gives the camera target, so the cross marks the position that onChange
            // reports.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Reticule",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = searchBarHeightDp),
                tint = Color.Red
            )

            // Placed last in the Box so it draws over the map; each layout pass stores its pixel
            // height, and writing that state recomposes the map padding and reticule offset.
            Box(modifier = Modifier.onGloballyPositioned { coordinates: LayoutCoordinates ->
                searchBarHeight.intValue = coordinates.size.height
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
 * Permissions are checked on every call, but remember has no keys, so only the result from the
 * first composition is kept. A permission granted while the screen is shown does not enable the
 * my-location button until the screen is composed again.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current
    val isFineLocationEnable = (
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            )
    val isCoarseLocationEnable = (
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            )
    // Destructuring the MutableState takes only its value; the setter is dropped, so these
    // settings never change after creation.
    val (uiSettings) = remember {
        mutableStateOf(
            MapUiSettings(
                zoomControlsEnabled = true,
                myLocationButtonEnabled = isFineLocationEnable or isCoarseLocationEnable,
                compassEnabled = true,
                mapToolbarEnabled = true,
                zoomGesturesEnabled = true,
                scrollGesturesEnabled = true,
                scrollGesturesEnabledDuringRotateOrZoom = true,
                rotationGesturesEnabled = true,
                tiltGesturesEnabled = true,
            )
        )
    }
    return uiSettings
}

/**
 * Same single capture as getUiSettings: the dark-theme flag and permission results from first
 * composition decide the night style and the my-location layer for the screen's whole lifetime.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val isSystemInDarkTheme = isSystemInDarkTheme()
    // The night style is loaded from the raw resource on each call, but only the first loaded
    // value is used.
    val nightStyleOptions = MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.googlemap_style_night)
    val context = LocalContext.current
    val isFineLocationEnable = (
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            )
    val isCoarseLocationEnable = (
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            )
    val (properties) = remember {
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = isFineLocationEnable or isCoarseLocationEnable,
                mapStyleOptions = if (isSystemInDarkTheme) nightStyleOptions else null,
                mapType = MapType.NORMAL,
            )
        )
    }
    return properties
}

/**
 * Renders only an empty AppTheme; LocationMapContent is not called here.
 */
@Preview
@Composable
private fun LocationMapContentPreview() {
    AppTheme { }
}
