/*
 * Builds the location-setting screen in Jetpack Compose and ties it to LocationSettingViewModel,
 * the fused location provider and fragment navigation. LocationSettingScreen collects the view
 * model's UI state and its event flows in LaunchedEffects, and turns them into a permission
 * request, navigation to the city screen or a snackbar that links to app settings. A permission
 * grant leads to fetchLocation, which uses the cached fix when location is available and otherwise
 * falls back to forceFetchLocation for one fresh update, bracketed by startForceUpdate and
 * finishForceUpdate. LocationSettingContent is a stateless column of cards: radio rows pick a
 * LocationFeature, the selected card expands a square Google map, and buttons call back into the
 * view model or navigate. A location chosen on the teleport screen returns through the back-stack
 * savedStateHandle key "teleport".
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.LatLng as GoogleMapLatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlin.math.sqrt

/**
 * Initial zoom for every map's starting camera; once the launch effect animates the camera to fit
 * the bounds, that fitted zoom takes over.
 */
private const val ZOOM = 14f

/**
 * Stateful entry point. It owns the view model, the snackbar state and the location client, and
 * passes only plain values and callbacks down to LocationSettingContent. isEnabledMenu only
 * changes the bottom spacer height.
 */
@Composable
fun LocationSettingScreen(
    model: LocationSettingViewModel = hiltViewModel(),
    isEnabledMenu: Boolean = false,
) {
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // Every navigation call below goes through this activity's NavController, so composing outside
    // an activity throws IllegalStateException here instead of failing later.
    val activity = context.findActivity() ?: error("activity not found")
    // Remembered so that a snackbar being shown survives recomposition; the permission-denied
    // collector below and the SnackbarHost share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // One client per composition. fetchLocation and forceFetchLocation both receive it, so a
    // callback registered by forceFetchLocation is later removed from the same client.
    val fusedLocationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    // The result map goes from each requested permission to whether it was granted. Either precise
    // or approximate access is enough to fetch a location. If both are refused, the denied event
    // is raised, and the snackbar collector below reacts to it.
    val locationPermissionRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        when {
            // Example: a user who grants only approximate location gets FINE=false and
            // COARSE=true, so this branch still runs and fetchLocation continues with coarse
            // accuracy.
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                -> fetchLocation(
                context = context,
                fusedLocationClient = fusedLocationClient,
                startForceUpdate = model::startForceUpdate,
                finishForceUpdate = model::finishForceUpdate,
                onLocationChange = { location ->
                    model.setCurrentLocation(
                        LatLng(
                            latitude = location.latitude,
                            longitude = location.longitude,
                        ),
                    )
                },
            )

            else -> {
                // Only sets the view model's denied signal; the snackbar itself comes from the
                // showPermissionDenied collector further down.
                model.setShowPermissionDenied()
            }
        }
    }
    // Keyed on Unit, so the effect starts once and collects for as long as the screen stays
    // composed. Every emission launches the system permission request. If access is already
    // granted, the result arrives without a dialog and fetchLocation runs straight away.
    LaunchedEffect(Unit) {
        model.shouldFetchLocation.collect {
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        }
    }
    LaunchedEffect(Unit) {
        model.shouldOpenTeleport.collect {
            // Opens the city screen with back=true, whereas the city card's button uses the same
            // action with back=false; the flag is the only difference between the two routes.
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_contentsFragment_to_locationCityFragment, bundleOf("back" to true))
        }
    }
    // Listens for a result that another screen writes into this entry's savedStateHandle under
    // "teleport". Because the effect runs once, the fallback bundle is built from the alternate
    // location at first composition. getStateFlow emits its current value at once, so
    // setAlternateLocation first receives that existing or fallback location. Later writes deliver
    // the newly chosen point.
    LaunchedEffect(Unit) {
        activity.findNavController(R.id.nav_host_fragment)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getStateFlow(
                "teleport",
                bundleOf(
                    "latitude" to uiState.alternateLocation.latitude,
                    "longitude" to uiState.alternateLocation.longitude,
                ),
            )?.collect { result ->
                val location = LatLng(result["latitude"] as Double, result["longitude"] as Double)
                // The result bundle must hold Double values under "latitude" and "longitude", as
                // the casts above require.
                model.setAlternateLocation(location)
            }
    }
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed or its action is tapped, so the
        // next denied event is handled only after the current snackbar ends.
        model.showPermissionDenied.collect {
            snackbarHostState.showSnackbar(
                message = context.resources.getString(R.string.disable_location_permission),
                actionLabel = context.resources.getString(R.string.setting),
                duration = SnackbarDuration.Long,
            ).let { result ->
                if (result == SnackbarResult.ActionPerformed) {
                    // Opens this app's system details page, where the user can grant the location
                    // permission by hand after refusing the in-app request.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }
    // The snackbar host is declared after the content, so it draws above it, pinned to the top
    // edge.
    Box {
        LocationSettingContent(
            uiState = uiState,
            setLocationFeature = model::setLocationFeature,
            forceUpdateLocation = model::forceUpdateLocation,
            setCamouflageDistance = model::setCamouflageDistance,
            shouldOpenTeleport = model::shouldOpenTeleport,
            hideInductionPremium = model::hideInductionPremium,
            openShadowSetting = {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_contentsFragment_to_shadowSettingFragment)
            },
            openCitySelect = {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_contentsFragment_to_locationCityFragment,
                    bundleOf("back" to false),
                )
            },
            openMapSelect = {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_contentsFragment_to_locationMapFragment)
            },
            isEnabledMenu = isEnabledMenu,
        )
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Stateless layout of the whole screen: every change goes out through the callbacks, which is why
 * previews can render it with a default LocationSettingUiState and empty lambdas.
 */
@Composable
fun LocationSettingContent(
    uiState: LocationSettingUiState,
    setLocationFeature: (LocationFeature) -> Unit,
    forceUpdateLocation: () -> Unit,
    setCamouflageDistance: (Float, Float) -> Unit,
    shouldOpenTeleport: () -> Unit,
    hideInductionPremium: () -> Unit,
    openShadowSetting: () -> Unit,
    openCitySelect: () -> Unit,
    openMapSelect: () -> Unit,
    isEnabledMenu: Boolean,
) {
    // Scrolls vertically because the six cards can be taller than the screen. There is no bottom
    // padding; the last spacer provides the bottom gap instead.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        CurrentLocation(
            uiState = uiState,
            setLocationFeature = setLocationFeature,
            forceUpdateLocation = forceUpdateLocation,
        )
        Spacer(Modifier.height(16.dp))

        CamouflageLocation(
            uiState = uiState,
            setLocationFeature = setLocationFeature,
            setCamouflageDistance = setCamouflageDistance,
            forceUpdateLocation = forceUpdateLocation,
        )
        Spacer(Modifier.height(16.dp))

        TeleportLocation(
            uiState = uiState,
            setLocationFeature = setLocationFeature,
            shouldOpenTeleport = shouldOpenTeleport,
        )
        Spacer(Modifier.height(16.dp))

        Shadow(openShadowSetting = openShadowSetting)
        Spacer(Modifier.height(16.dp))

        CitySelect(openCitySelect = openCitySelect)
        Spacer(Modifier.height(16.dp))

        MapSelect(openMapSelect = openMapSelect)
        // The bottom gap grows from 16 dp to 76 dp when isEnabledMenu is true.
        Spacer(Modifier.height(if (isEnabledMenu) 76.dp else 16.dp))
    }
    // Emitted after the Column with no wrapper of its own. Inside LocationSettingScreen's Box it
    // therefore lands as a sibling and draws over the scrolling cards.
    if (uiState.showInductionPremium) {
        InductionPremium(hideInductionPremium)
    }
}

/**
 * Card for the NORMAL feature. The map shows only while NORMAL is selected, but the description
 * and the force-update button stay visible whatever the selection.
 */
@Composable
internal fun CurrentLocation(
    uiState: LocationSettingUiState,
    setLocationFeature: (LocationFeature) -> Unit,
    forceUpdateLocation: () -> Unit,
) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
    ) {
        // The whole row is selectable, and the radio button below reports the same selection and
        // click. Tapping either one calls setLocationFeature(NORMAL).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = uiState.locationFeature == LocationFeature.NORMAL,
                    onClick = { setLocationFeature(LocationFeature.NORMAL) },
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RadioButton(
                selected = uiState.locationFeature == LocationFeature.NORMAL,
                onClick = { setLocationFeature(LocationFeature.NORMAL) },
                modifier = Modifier
                    .align(CenterVertically),
            )
            Text(
                text = stringResource(R.string.current_location),
                modifier = Modifier.align(CenterVertically),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // While hidden, the map is removed from composition once the exit animation ends. Its
        // remembered camera and settings are therefore created anew each time NORMAL is selected
        // again.
        AnimatedVisibility(
            visible = uiState.locationFeature == LocationFeature.NORMAL,
            enter = expandVertically(
                animationSpec = spring(
                    visibilityThreshold = IntSize.VisibilityThreshold,
                    stiffness = 200F,
                ),
            ),
            exit = shrinkVertically(),
        ) {
            CurrentLocationMap(uiState)
        }
        HorizontalDivider()
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.description_setting_location_current),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
        // Calls forceUpdateLocation on every tap, including while a refresh is already showing the
        // spinner.
        TextButton(
            onClick = {
                forceUpdateLocation()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            // forceUpdating is set and cleared by the startForceUpdate and finishForceUpdate
            // callbacks that forceFetchLocation calls. The spinner is shrunk to the button icon
            // size so the button keeps its height.
            if (uiState.forceUpdating) {
                CircularProgressIndicator(
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                )
            } else {
                Text(
                    text = stringResource(R.string.current_location_force_update),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.description_setting_location_force_update),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shared by all three maps.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current
    val isFineLocationGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED
    val isCoarseLocationGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED
    // Remembered without keys, so the permission result used here is the one read on the map's
    // first composition. Later checks run on each recomposition but do not change the returned
    // settings until the map is composed again.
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
                zoomGesturesEnabled = true,
            ),
        )
    }.value
}

/**
 * Builds the map properties for all three maps: the night style in dark theme, and the my-location
 * layer when either location permission is granted.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val isDark = isSystemInDarkTheme()
    // Loaded from the raw resource on every call, but applied only if the system was in dark theme
    // when the map was first composed.
    val mapStyle = MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.googlemap_style_night)
    val context = LocalContext.current
    val isFineLocationGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED
    val isCoarseLocationGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED
    // Like getUiSettings, remembered without keys. A theme switch or a permission grant takes
    // effect only when the map is recomposed from scratch, for example after its card collapses
    // and expands again.
    return remember {
        mutableStateOf(
            MapProperties(
                mapType = MapType.NORMAL,
                mapStyleOptions = if (isDark) mapStyle else null,
                isMyLocationEnabled = isFineLocationGranted || isCoarseLocationGranted,
            ),
        )
    }.value
}

/**
 * Returns the square box around a circle of radiusInMeters. Each corner lies radius·√2 away, at
 * heading 225° (south-west) and 45° (north-east). Example: for 1000 m, each corner is about 1414.2
 * m from the center, which puts every side of the box 1000 m from the center, so the circle just
 * fits inside.
 */
private fun toBounds(center: GoogleMapLatLng, radiusInMeters: Double): LatLngBounds {
    val distanceFromCenterToCorner = radiusInMeters * sqrt(2.0)
    val southwestCorner =
        SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0)
    val northeastCorner =
        SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0)
    return LatLngBounds(southwestCorner, northeastCorner)
}

@Composable
internal fun CurrentLocationMap(
    uiState: LocationSettingUiState,
) {
    // Settings and properties are fixed at first composition; see getUiSettings and
    // getMapProperties.
    val uiSettings = getUiSettings()
    val mapProperties = getMapProperties()
    // Keyed on currentLocation, so a new map coordinate is made only when the state's location
    // changes, and the bounds and marker below stay stable across other recompositions.
    val currentLocationPosition = remember(uiState.currentLocation) {
        GoogleMapLatLng(
            uiState.currentLocation.latitude,
            uiState.currentLocation.longitude,
        )
    }
    // Recomputed when the position or viewRange changes, so the box always encloses the drawn
    // circle of viewRange meters.
    val distanceBounds = remember(currentLocationPosition, uiState.viewRange) {
        toBounds(currentLocationPosition, uiState.viewRange.toDouble())
    }
    // Builds a box that spans the same two corners as distanceBounds.
    val bounds = remember(distanceBounds) {
        LatLngBounds.builder()
            .include(distanceBounds.northeast)
            .include(distanceBounds.southwest)
            .build()
    }
    // The initial camera comes from googleMapOptionsFactory; this position is not assigned to the state.
    val cameraPositionState = rememberCameraPositionState {
        CameraPosition.fromLatLngZoom(currentLocationPosition, ZOOM)
    }
    // Fits the camera to the circle's box with 16 px padding. The effect restarts only when the
    // feature or the current location changes, so a change of viewRange alone redraws the circle
    // but does not move the camera. The bounds used are the ones from the composition that started
    // the effect.
    LaunchedEffect(uiState.locationFeature, uiState.currentLocation) {
        cameraPositionState.animate(
            CameraUpdateFactory.newLatLngBounds(bounds, 16),
        )
    }
    // aspectRatio(1f) makes the map a square as wide as the card.
    GoogleMap(
        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        cameraPositionState = cameraPositionState,
        googleMapOptionsFactory = {
            GoogleMapOptions().apply {
                // The map opens centered on the current location at ZOOM, and the launch effect
                // then animates it to the fitted bounds.
                camera(CameraPosition.fromLatLngZoom(uiState.currentLocation.latLng, ZOOM))
            }
        },
        properties = mapProperties,
        uiSettings = uiSettings,
    ) {
        // Radius is in meters and matches the box from toBounds. Alpha 30 of 255 gives a faint red
        // fill, about 12%, with no outline.
        Circle(
            center = currentLocationPosition,
            radius = uiState.viewRange.toDouble(),
            fillColor = Color(red = 255, green = 0, blue = 0, alpha = 30),
            strokeColor = Color.Transparent,
            strokeWidth = 0f,
        )
        // rememberUpdatedMarkerState moves the existing marker when currentLocationPosition
        // changes instead of creating a new one.
        Marker(
            state = rememberUpdatedMarkerState(position = currentLocationPosition),
            icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED),
            title = stringResource(R.string.current_location),
        )
    }
}

/**
 * Card for the CAMOUFLAGE feature. Besides the map it shows a distance range slider and a
 * force-update button that share forceUpdating with the NORMAL card.
 */
@Composable
internal fun CamouflageLocation(
    uiState: LocationSettingUiState,
    setLocationFeature: (LocationFeature) -> Unit,
    setCamouflageDistance: (Float, Float) -> Unit,
    forceUpdateLocation: () -> Unit,
) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = uiState.locationFeature == LocationFeature.CAMOUFLAGE,
                    onClick = { setLocationFeature(LocationFeature.CAMOUFLAGE) },
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Selects the same feature as the row. Unlike the NORMAL card, this button has no
            // CenterVertically alignment, so it sits at the top of the row.
            RadioButton(
                selected = uiState.locationFeature == LocationFeature.CAMOUFLAGE,
                onClick = { setLocationFeature(LocationFeature.CAMOUFLAGE) },
            )
            Text(
                text = stringResource(R.string.camouflage),
                modifier = Modifier.align(CenterVertically),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        AnimatedVisibility(
            visible = uiState.locationFeature == LocationFeature.CAMOUFLAGE,
            enter = expandVertically(
                animationSpec = spring(
                    visibilityThreshold = IntSize.VisibilityThreshold,
                    stiffness = 200F,
                ),
            ),
            exit = shrinkVertically(),
        ) {
            CamouflageLocationMap(uiState)
        }
        HorizontalDivider()
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.description_setting_location_camouflage),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
        val context = LocalContext.current

        // Local copy of the range so that the label and slider follow the finger without a view
        // model call on each move. It is reset whenever uiState.camouflageDistance changes, for
        // example after setCamouflageDistance stores a new range.
        val sliderPosition = remember(uiState.camouflageDistance) {
            mutableStateOf(uiState.camouflageDistance.low..uiState.camouflageDistance.high)
        }
        // Shows the current slider range as two distances, each formatted by ProfileHelper in
        // uiState.unit, joined by " ~ ".
        Text(
            text = "${ProfileHelper.getDistanceString(context, sliderPosition.value.start.toDouble(), uiState.unit)} ~ ${
                ProfileHelper.getDistanceString(
                    context,
                    sliderPosition.value.endInclusive.toDouble(),
                    uiState.unit,
                )
            }",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
        )
        // Only 300 to 3000 can be selected. Example: dragging the thumbs to 500 and 1200 updates
        // the label on every move, and setCamouflageDistance(500f, 1200f) is called once when the
        // drag ends.
        RangeSlider(
            value = sliderPosition.value,
            onValueChange = { sliderPosition.value = it },
            valueRange = 300f..3000f,
            onValueChangeFinished = { setCamouflageDistance(sliderPosition.value.start, sliderPosition.value.endInclusive) },
            modifier = Modifier.pointerInput(Unit) { detectTapGestures() }.padding(horizontal = 32.dp),
        )
        Spacer(Modifier.height(16.dp))
        TextButton(
            onClick = {
                forceUpdateLocation()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            // Same force-update spinner as in CurrentLocation, since both cards read the same
            // forceUpdating flag.
            if (uiState.forceUpdating) {
                CircularProgressIndicator(
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                )
            } else {
                Text(
                    text = stringResource(R.string.camouflage_force_update),
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shows the current and alternate locations together: a line between them, a viewRange circle
 * around each, a red marker on the alternate point and a blue one on the current point.
 */
@Composable
internal fun CamouflageLocationMap(
    uiState: LocationSettingUiState,
) {
    val uiSettings = getUiSettings()
    val mapProperties = getMapProperties()
    val currentLocationPosition = remember(uiState.currentLocation) {
        GoogleMapLatLng(
            uiState.currentLocation.latitude,
            uiState.currentLocation.longitude,
        )
    }
    // Box of the current location's circle; it goes into the combined bounds below so that both
    // circles fit on screen.
    val currentLocationDistanceBounds = remember(currentLocationPosition, uiState.viewRange) {
        toBounds(currentLocationPosition, uiState.viewRange.toDouble())
    }
    val alternateLocationPosition = remember(uiState.alternateLocation) {
        GoogleMapLatLng(
            uiState.alternateLocation.latitude,
            uiState.alternateLocation.longitude,
        )
    }
    // Box of the alternate location's circle, recomputed when that location or viewRange changes.
    val alternateLocationDistanceBounds = remember(alternateLocationPosition, uiState.viewRange) {
        toBounds(alternateLocationPosition, uiState.viewRange.toDouble())
    }
    // Union of both boxes. Example: with viewRange 500 and the alternate point 2 km due north of
    // the current one, the box runs 500 m south of the current point to 500 m north of the
    // alternate, 3 km in all.
    val bounds = remember(currentLocationDistanceBounds, alternateLocationDistanceBounds) {
        LatLngBounds.builder()
            .include(currentLocationDistanceBounds.northeast)
            .include(currentLocationDistanceBounds.southwest)
            .include(alternateLocationDistanceBounds.northeast)
            .include(alternateLocationDistanceBounds.southwest)
            .build()
    }
    // The initial camera comes from googleMapOptionsFactory; this position is not assigned to the state.
    val cameraPositionState = rememberCameraPositionState {
        CameraPosition.fromLatLngZoom(alternateLocationPosition, ZOOM)
    }
    // Keyed on the feature and the alternate location only, so a change of the current location
    // alone updates the markers but does not refit the camera.
    LaunchedEffect(uiState.locationFeature, uiState.alternateLocation) {
        cameraPositionState.animate(
            CameraUpdateFactory.newLatLngBounds(bounds, 16),
        )
    }

    GoogleMap(
        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        cameraPositionState = cameraPositionState,
        googleMapOptionsFactory = {
            GoogleMapOptions().apply {
                // Starts centered between the two locations, so both are near the view before the
                // fit animation runs.
                camera(CameraPosition.fromLatLngZoom(bounds.center, ZOOM))
            }
        },
        properties = mapProperties,
        uiSettings = uiSettings,
    ) {
        // Connects the real location to the alternate one, with rounded ends at both points.
        Polyline(
            points = listOf(
                currentLocationPosition,
                alternateLocationPosition,
            ),
            startCap = RoundCap(),
            endCap = RoundCap(),
        )
        // The alternate location's circle uses the same faint red as the NORMAL map.
        Circle(
            center = alternateLocationPosition,
            radius = uiState.viewRange.toDouble(),
            fillColor = Color(red = 255, green = 0, blue = 0, alpha = 30),
            strokeColor = Color.Transparent,
            strokeWidth = 0f,
        )
        Marker(
            state = rememberUpdatedMarkerState(position = alternateLocationPosition),
            title = stringResource(R.string.camouflage),
            icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED),
        )
        // The current location's circle is gray, light (225) in dark theme and dark (30) in light
        // theme, both at alpha 30, which sets it apart from the red one.
        Circle(
            center = currentLocationPosition,
            radius = uiState.viewRange.toDouble(),
            fillColor = if (isSystemInDarkTheme()) {
                Color(
                    red = 225,
                    green = 225,
                    blue = 225,
                    alpha = 30,
                )
            } else {
                Color(
                    red = 30,
                    green = 30,
                    blue = 30,
                    alpha = 30,
                )
            },
            strokeColor = Color.Transparent,
            strokeWidth = 0f,
        )
        Marker(
            state = rememberUpdatedMarkerState(position = currentLocationPosition),
            icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE),
            title = stringResource(R.string.current_location),
        )
    }
}

/**
 * Card for the TELEPORT feature. There is no force-update button; instead a button asks the view
 * model to open the teleport picker.
 */
@Composable
internal fun TeleportLocation(
    uiState: LocationSettingUiState,
    setLocationFeature: (LocationFeature) -> Unit,
    shouldOpenTeleport: () -> Unit,
) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = uiState.locationFeature == LocationFeature.TELEPORT,
                    onClick = { setLocationFeature(LocationFeature.TELEPORT) },
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RadioButton(
                selected = uiState.locationFeature == LocationFeature.TELEPORT,
                onClick = { setLocationFeature(LocationFeature.TELEPORT) },
            )
            Text(
                text = stringResource(R.string.teleport),
                modifier = Modifier.align(CenterVertically),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        AnimatedVisibility(
            visible = uiState.locationFeature == LocationFeature.TELEPORT,
            enter = expandVertically(
                animationSpec = spring(
                    visibilityThreshold = IntSize.VisibilityThreshold,
                    stiffness = 200F,
                ),
            ),
            exit = shrinkVertically(),
        ) {
            TeleportLocationMap(uiState)
        }
        HorizontalDivider()
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.description_setting_location_teleport),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
        // Calls the view model's shouldOpenTeleport. LocationSettingScreen's collector of the flow
        // with the same name performs the navigation, and the chosen point returns through the
        // "teleport" savedStateHandle key.
        TextButton(
            onClick = {
                shouldOpenTeleport()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            Text(text = stringResource(R.string.change_location))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Same layout and camera rules as CamouflageLocationMap; only the initial camera center and the
 * red marker's title differ.
 */
@Composable
internal fun TeleportLocationMap(
    uiState: LocationSettingUiState,
) {
    val uiSettings = getUiSettings()
    val mapProperties = getMapProperties()
    val currentLocationPosition = remember(uiState.currentLocation) {
        GoogleMapLatLng(
            uiState.currentLocation.latitude,
            uiState.currentLocation.longitude,
        )
    }
    val currentLocationDistanceBounds = remember(currentLocationPosition, uiState.viewRange) {
        toBounds(currentLocationPosition, uiState.viewRange.toDouble())
    }
    val alternateLocationPosition = remember(uiState.alternateLocation) {
        GoogleMapLatLng(
            uiState.alternateLocation.latitude,
            uiState.alternateLocation.longitude,
        )
    }
    val alternateLocationDistanceBounds = remember(alternateLocationPosition, uiState.viewRange) {
        toBounds(alternateLocationPosition, uiState.viewRange.toDouble())
    }
    // Union of both circles' boxes, used as the camera fit target.
    val bounds = remember(currentLocationDistanceBounds, alternateLocationDistanceBounds) {
        LatLngBounds.builder()
            .include(currentLocationDistanceBounds.northeast)
            .include(currentLocationDistanceBounds.southwest)
            .include(alternateLocationDistanceBounds.northeast)
            .include(alternateLocationDistanceBounds.southwest)
            .build()
    }
    // The initial camera comes from googleMapOptionsFactory; this position is not assigned to the state.
    val cameraPositionState = rememberCameraPositionState {
        CameraPosition.fromLatLngZoom(alternateLocationPosition, ZOOM)
    }
    // Refits when the feature or the alternate location changes, for example after a teleport
    // result arrives through setAlternateLocation.
    LaunchedEffect(uiState.locationFeature, uiState.alternateLocation) {
        cameraPositionState.animate(
            CameraUpdateFactory.newLatLngBounds(bounds, 16),
        )
    }
    GoogleMap(
        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        cameraPositionState = cameraPositionState,
        googleMapOptionsFactory = {
            GoogleMapOptions().apply {
                // Starts centered on the teleport point, not on the midpoint used by
                // CamouflageLocationMap.
                camera(CameraPosition.fromLatLngZoom(uiState.alternateLocation.latLng, ZOOM))
            }
        },
        properties = mapProperties,
        uiSettings = uiSettings,
    ) {
        Polyline(
            points = listOf(
                currentLocationPosition,
                alternateLocationPosition,
            ),
            startCap = RoundCap(),
            endCap = RoundCap(),
        )
        Circle(
            center = alternateLocationPosition,
            radius = uiState.viewRange.toDouble(),
            fillColor = Color(red = 255, green = 0, blue = 0, alpha = 30),
            strokeColor = Color.Transparent,
            strokeWidth = 0f,
        )
        Marker(
            state = rememberUpdatedMarkerState(position = alternateLocationPosition),
            title = stringResource(R.string.teleport),
            icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED),
        )
        // Gray circle around the real location; its shade depends on the theme, as on the
        // camouflage map.
        Circle(
            center = currentLocationPosition,
            radius = uiState.viewRange.toDouble(),
            fillColor = if (isSystemInDarkTheme()) {
                Color(
                    red = 225,
                    green = 225,
                    blue = 225,
                    alpha = 30,
                )
            } else {
                Color(
                    red = 30,
                    green = 30,
                    blue = 30,
                    alpha = 30,
                )
            },
            strokeColor = Color.Transparent,
            strokeWidth = 0f,
        )
        Marker(
            state = rememberUpdatedMarkerState(position = currentLocationPosition),
            icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE),
            title = stringResource(R.string.current_location),
        )
    }
}

/**
 * Information card with no radio selection; its only action is the openShadowSetting callback,
 * which navigates to the shadow settings screen.
 */
@Composable
internal fun Shadow(openShadowSetting: () -> Unit) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        ),
    ) {
        Text(
            text = stringResource(R.string.shadow),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        HorizontalDivider(Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.shadow_description_detail),

            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
        TextButton(
            onClick = {
                openShadowSetting()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            Text(text = stringResource(R.string.shadow))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Information card that opens the city screen with back=false, as set in LocationSettingScreen.
 * Its description string is the same one MapSelect uses.
 */
@Composable
internal fun CitySelect(openCitySelect: () -> Unit) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        ),
    ) {
        Text(
            text = stringResource(R.string.location_area_view),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        HorizontalDivider(Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.description_setting_location_not_move),

            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
        TextButton(
            onClick = {
                openCitySelect()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            Text(text = stringResource(R.string.location_area_view))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Information card that opens the map-selection screen through openMapSelect.
 */
@Composable
internal fun MapSelect(openMapSelect: () -> Unit) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        ),
    ) {
        Text(
            text = stringResource(R.string.location_map_view),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        HorizontalDivider(Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.description_setting_location_not_move),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
        TextButton(
            onClick = {
                openMapSelect()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            Text(text = stringResource(R.string.location_map_view))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Delivers a location through onLocationChange. It prefers the cached last fix and falls back to
 * forceFetchLocation when location is unavailable or there is no cached fix. The spinner callbacks
 * only run on that fallback path, so the cached path never toggles forceUpdating.
 */
private fun fetchLocation(
    context: Context,
    fusedLocationClient: FusedLocationProviderClient,
    startForceUpdate: () -> Unit,
    finishForceUpdate: () -> Unit,
    onLocationChange: (Location) -> Unit,
) {
    // The Play Services location calls need a runtime location permission. Without both fine and
    // coarse access the function returns without reporting anything.
    if (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    // Checks availability first: when the provider reports location as unavailable, the cached fix
    // is skipped and a new one is requested.
    fusedLocationClient.locationAvailability.addOnSuccessListener { availability ->
        if (availability.isLocationAvailable) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location == null) {
                    // No cached fix exists even though location is available, for example right
                    // after a device restart, so a fresh update is requested.
                    forceFetchLocation(
                        context = context,
                        fusedLocationClient = fusedLocationClient,
                        startForceUpdate = startForceUpdate,
                        finishForceUpdate = finishForceUpdate,
                        onLocationChange = onLocationChange,
                    )
                } else {
                    // The cached fix is passed on without a new request, so no spinner is shown.
                    onLocationChange(location)
                }
            }
        } else {
            forceFetchLocation(
                context = context,
                fusedLocationClient = fusedLocationClient,
                startForceUpdate = startForceUpdate,
                finishForceUpdate = finishForceUpdate,
                onLocationChange = onLocationChange,
            )
        }
    }
}

/**
 * Requests a single fresh location update, marking forceUpdating on before the request and off
 * when the first result arrives.
 */
private fun forceFetchLocation(
    context: Context,
    fusedLocationClient: FusedLocationProviderClient,
    startForceUpdate: () -> Unit,
    finishForceUpdate: () -> Unit,
    onLocationChange: (Location) -> Unit,
) {
    // Checked again because this function is also entered on its own from fetchLocation's
    // asynchronous listeners.
    if (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    // Runs before the request is registered, so the spinner appears at once; finishForceUpdate
    // runs only when a result arrives.
    startForceUpdate()
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Unregisters on the first result, so each call yields at most one update. A new call
            // registers a new callback.
            fusedLocationClient.removeLocationUpdates(this)
            finishForceUpdate()
            // If the result carries no location, nothing is delivered, but the spinner has already
            // been cleared above.
            locationResult.lastLocation?.let {
                onLocationChange(it)
            } ?: return
        }
    }
    // Balanced accuracy with a 5000 ms interval; since the callback is removed after its first
    // result, the interval mainly bounds how soon that first result comes.
    val request = LocationRequest.Builder(
        Priority.PRIORITY_BALANCED_POWER_ACCURACY,
        5000L,
    ).build()
    // Callbacks run on the main looper, so the view model callbacks and any Compose state changes
    // they cause happen on the main thread.
    fusedLocationClient.requestLocationUpdates(
        request,
        locationCallback,
        Looper.getMainLooper(),
    )
}

/**
 * Renders the whole screen with default state and empty callbacks, in the Japanese locale, inside
 * the system UI frame.
 */
@Preview(showBackground = true, locale = "ja", showSystemUi = true)
@Composable
private fun LocationSettingContent_Preview() {
    AppTheme {
        LocationSettingContent(
            uiState = LocationSettingUiState(),
            setLocationFeature = {},
            forceUpdateLocation = {},
            shouldOpenTeleport = {},
            openShadowSetting = {},
            openCitySelect = {},
            openMapSelect = {},
            setCamouflageDistance = { first, second -> },
            hideInductionPremium = {},
            isEnabledMenu = false,
        )
    }
}

/**
 * Preview with NORMAL selected, so the expanded current-location map is part of the render.
 */
@Preview(showBackground = true, locale = "ja")
@Composable
private fun CurrentLocation_Preview() {
    AppTheme {
        CurrentLocation(
            uiState = LocationSettingUiState(locationFeature = LocationFeature.NORMAL),
            setLocationFeature = {},
            forceUpdateLocation = {},
        )
    }
}

/**
 * Preview with CAMOUFLAGE selected, showing the map and the range slider.
 */
@Preview(showBackground = true, locale = "ja")
@Composable
private fun CamouflageLocation_Preview() {
    AppTheme {
        CamouflageLocation(
            uiState = LocationSettingUiState(locationFeature = LocationFeature.CAMOUFLAGE),
            setLocationFeature = {},
            forceUpdateLocation = {},
            setCamouflageDistance = { f, f2 -> },
        )
    }
}

/**
 * Preview with TELEPORT selected, showing the map and the change-location button.
 */
@Preview(showBackground = true, locale = "ja")
@Composable
private fun TeleportLocation_Preview() {
    AppTheme {
        TeleportLocation(
            uiState = LocationSettingUiState(locationFeature = LocationFeature.TELEPORT),
            setLocationFeature = {},
            shouldOpenTeleport = {},
        )
    }
}

/**
 * Preview of the shadow information card alone.
 */
@Preview(showBackground = true, locale = "ja")
@Composable
private fun Shadow_Preview() {
    AppTheme {
        Shadow(openShadowSetting = {})
    }
}

/**
 * Preview of the city card alone.
 */
@Preview(showBackground = true, locale = "ja")
@Composable
private fun CitySelect_Preview() {
    AppTheme {
        CitySelect(openCitySelect = {})
    }
}

/**
 * Preview of the map-selection card alone.
 */
@Preview(showBackground = true, locale = "ja")
@Composable
private fun MapSelect_Preview() {
    AppTheme {
        MapSelect(openMapSelect = {})
    }
}
