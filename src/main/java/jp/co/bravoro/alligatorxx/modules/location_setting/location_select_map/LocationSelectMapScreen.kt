/*
 * Lets the user choose a geographic point by panning a map under a fixed red reticle or by picking
 * a search suggestion, then hands the chosen coordinates to the next navigation destination. A
 * suggestion from the search bar view model updates the position in the location view model. That
 * changes the UI state's latLng, which moves the marker and animates the camera. When the camera
 * stops, its target is reported back through onChange, so the stored position follows the map
 * center. The search bar's measured height becomes the map's top content padding and the reticle's
 * offset, so the reticle sits over the camera target.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map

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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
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
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBar
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarUiState
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarViewModel
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.Suggestion
import jp.co.bravoro.alligatorxx.scene.app.fragment.LocationItem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Zoom level used only by the GoogleMapOptions factory when the map view is created; the saveable
 * camera state sets its own starting zoom of 12f.
 */
private const val ZOOM = 14f

/**
 * Connects both view models to the stateless content: search bar events go to the search bar view
 * model, and position changes go to the location view model. Select and back are handled through
 * the activity's navigation controller.
 */
@Composable
fun LocationSelectMapScreen(
    locationSelectMapViewModel: LocationSelectMapViewModel = viewModel(),
    mapSearchBarViewModel: MapSearchBarViewModel = viewModel(),
) {
    // collectAsState recomposes the screen on every uiState emission, so the content always
    // receives the latest latLng.
    val state = locationSelectMapViewModel.uiState.collectAsState()
    val mapSearchBarState = mapSearchBarViewModel.uiState.collectAsState()
    // The activity is needed to look up the NavController by the nav host fragment id; a context
    // not backed by an activity throws here.
    val activity =
        LocalContext.current.findActivity() ?: throw IllegalStateException("activity not found")
    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves. Each selected suggestion becomes a position change, which in turn
    // drives the camera animation in the content.
    LaunchedEffect(Unit) {
        mapSearchBarViewModel.selectedLatLng
            .collect { latLng ->
                locationSelectMapViewModel.onChangePosition(latLng.latitude, latLng.longitude)
            }
    }

    // onSelect reads state.value when the button is clicked, not when this lambda is created, so
    // the LocationItem carries the position current at the moment of the click. Only its
    // coordinates vary; id and text are fixed.
    LocationSelectMapContent(
        state = state.value,
        mapSearchBarUiState = mapSearchBarState.value,
        onExpand = { mapSearchBarViewModel.expandSearchBar() },
        onCollapse = { mapSearchBarViewModel.collapseSearchBar() },
        onClearClick = { mapSearchBarViewModel.clearQuery() },
        onQueryInitialized = { mapSearchBarViewModel.initializedQuery() },
        onQueryChange = { mapSearchBarViewModel.setQuery(it) },
        onSuggestionClick = { mapSearchBarViewModel.setSuggestion(it) },
        onChange = { lat, lng -> locationSelectMapViewModel.onChangePosition(lat, lng) },
        onSelect = {
            activity
                .findNavController(R.id.nav_host_fragment)
                .navigate(
                    R.id.action_locationSelectMapFragment_to_locationSetFragment,
                    bundleOf(
                        "location_item" to
                            LocationItem(
                                id = 0,
                                text = "",
                                latitude = state.value.latLng.latitude,
                                longitude = state.value.latLng.longitude,
                            ),
                    ),
                )
        },
        onBack = {
            activity
                .findNavController(R.id.nav_host_fragment)
                .popBackStack()
        },
    )
}

/**
 * Holds no view model; every event leaves through the lambdas, so the map, marker and search bar
 * depend only on the two UI state values passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LocationSelectMapContent(
    modifier: Modifier = Modifier,
    state: LocationSelectMapUiState = LocationSelectMapUiState(),
    mapSearchBarUiState: MapSearchBarUiState,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onClearClick: () -> Unit,
    onQueryInitialized: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
    onChange: (Double, Double) -> Unit,
    onSelect: () -> Unit,
    onBack: () -> Unit,
) {
    val uiSettings = getUiSettings()
    val mapProperties = getMapProperties()
    // Search bar height in pixels; it is 0 until the first layout pass measures the bar, so the
    // first frame has no top padding.
    val searchBarHeight = remember { mutableIntStateOf(0) }
    // Converts pixels to dp with the current density. For example, 168 px at 420 dpi (density
    // 2.625) gives 64 dp.
    val searchBarTopPaddingDp =
        LocalDensity.current.run {
            searchBarHeight.intValue.toDp()
        }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                modifier =
                    Modifier.shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface,
                    ),
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") },
                    )
                },
            )
        },
    ) { paddings ->
        Box(
            modifier =
                modifier
                    .padding(paddings)
                    .fillMaxSize(),
        ) {
            // Keyed on state.latLng, so a new LatLng is built only when that value changes. This
            // keeps the LaunchedEffect(latLng) key stable across recompositions caused by other
            // state.
            val latLng =
                remember(state.latLng) {
                    LatLng(state.latLng.latitude, state.latLng.longitude)
                }
            // The marker follows latLng. After a pan, latLng only changes once the camera stops
            // and onChange has updated the view model, so the marker then jumps to the new center.
            val markerState = rememberUpdatedMarkerState(position = latLng)
            // The Saver keeps the camera position across configuration changes; only the first
            // creation uses latLng with zoom 12f.
            val cameraPositionState =
                rememberSaveable(saver = CameraPositionState.Saver) {
                    CameraPositionState().apply {
                        position = CameraPosition.fromLatLngZoom(latLng, 12f)
                    }
                }
            // Runs again whenever latLng changes and animates to it while keeping the user's
            // current zoom rather than resetting it.
            LaunchedEffect(latLng) {
                cameraPositionState.animate(
                    CameraUpdateFactory.newLatLngZoom(latLng, cameraPositionState.position.zoom),
                )
            }
            // Restarts each time isMoving flips and also on first composition. Only the stopped
            // case reports, so a drag produces one onChange when it ends, not one per frame.
            LaunchedEffect(cameraPositionState.isMoving) {
                if (!cameraPositionState.isMoving) {
                    onChange(
                        cameraPositionState.position.target.latitude,
                        cameraPositionState.position.target.longitude,
                    )
                }
            }

            // Top padding moves the map's logical center below the search bar, which keeps the
            // camera target under the reticle that gets the same offset.
            val contentPadding =
                PaddingValues(
                    top = searchBarTopPaddingDp,
                )

            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                googleMapOptionsFactory =
                    remember(state) {
                        {
                            // The factory is remembered per state, so a new lambda is created
                            // whenever state changes; the options only affect the map view when it
                            // is created.
                            GoogleMapOptions().camera(
                                CameraPosition.fromLatLngZoom(
                                    state.latLng.latLng,
                                    ZOOM,
                                ),
                            )
                        }
                    },
                properties = mapProperties,
                uiSettings = uiSettings,
                contentPadding = contentPadding,
            ) {
                // Default marker tinted red, drawn at the position held in markerState.
                Marker(
                    state = markerState,
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED),
                )
            }

            // Placed after the map in the Box so it is drawn on top of it, centered at the bottom
            // with 16 dp inset.
            Button(
                onClick = onSelect,
                modifier =
                    Modifier
                        .padding(16.dp)
                        .align(Alignment.BottomCenter),
                content = { Text("Select") },
            )

            // 中心赤い十字
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Reticule",
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .padding(top = searchBarTopPaddingDp),
                tint = Color.Red,
            )

            // onGloballyPositioned runs after each layout. Writing the height recomposes the
            // content with new padding only when the value actually changes.
            Box(
                modifier =
                    Modifier.onGloballyPositioned { coordinates ->
                        val height = coordinates.size.height
                        searchBarHeight.intValue = height
                    },
            ) {
                // Fully controlled by the search bar UI state; query, overwrite, suggestions and
                // expansion are all passed in, and changes go back through the callbacks.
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
 * The permission check runs on every recomposition, but remember has no key, so the settings keep
 * the result from first composition. Granting location access later leaves the my-location button
 * unchanged while this composable stays composed.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current
    val isLocationGranted =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
    // remember wraps a mutableStateOf that is never written, so the same MapUiSettings instance is
    // returned every time.
    return remember {
        mutableStateOf(
            MapUiSettings(
                zoomControlsEnabled = true,
                zoomGesturesEnabled = true,
                myLocationButtonEnabled = isLocationGranted,
                compassEnabled = true,
                indoorLevelPickerEnabled = true,
                mapToolbarEnabled = true,
                scrollGesturesEnabled = true,
                rotationGesturesEnabled = true,
                tiltGesturesEnabled = true,
            ),
        )
    }.value
}

/**
 * Enables the my-location layer when fine or coarse location is granted, and applies the night
 * style from a raw resource only in dark theme. Like getUiSettings, both inputs are captured by an
 * unkeyed remember at first composition.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val isSystemInDarkTheme = isSystemInDarkTheme()
    // The style resource is loaded on every recomposition, though only the first result reaches
    // the remembered properties.
    val mapStyleOptions =
        MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.googlemap_style_night)
    val context = LocalContext.current
    val isLocationGranted =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
    // The result is fixed after first composition, so later theme or permission changes do not
    // change it.
    return remember {
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = isLocationGranted,
                mapStyleOptions = if (isSystemInDarkTheme) mapStyleOptions else null,
                mapType = MapType.NORMAL,
            ),
        )
    }.value
}

/**
 * The reference device is 1080×1920 px at 420 dpi, which is about 411×731 dp.
 */
@Preview(
    device = "spec:id=reference_phone,shape=Normal,width=1080,height=1920,unit=px,dpi=420",
)
@Composable
private fun LocationSelectMapContent_Preview() {
    // The AppTheme block is empty, so the preview shows only the theme with no screen content.
    AppTheme {
    }
}
