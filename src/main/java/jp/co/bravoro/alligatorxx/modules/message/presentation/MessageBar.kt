/*
 * Renders a chat input bar with an add button, a middle slot chosen by the message type, and a
 * send button. MessageBar reads a MessageUiState and shows ChatBox for text or an unset type,
 * ImageBox for a gallery, camera or history image URI, and MapBox for a location. Every user
 * action leaves through a callback, so the caller owns the state and decides what changes. ChatBox
 * keeps its own text field state and reports each distinct edit upward, while a non-null
 * overwriteMessage pushes text in from outside and is acknowledged through onMessageInitialized.
 * ImageBox and MapBox each draw a 128dp preview with a small clear button in the top-end corner,
 * and in inspection mode they draw static placeholders instead of loading an image or a map.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Zoom level shared by the initial camera, the re-centering effect and the map options factory, so
 * all three frame a location the same way.
 */
private const val ZOOM = 14f

/**
 * Holds no state of its own: every input comes from uiState and every event goes out through a
 * lambda. The middle slot gets weight 1f, so the two icon buttons keep their own width and the
 * content takes the rest.
 */
@Composable
fun MessageBar(
    modifier: Modifier = Modifier,
    uiState: MessageUiState,
    onMessageInitialized: () -> Unit,
    onMessageChange: (String) -> Unit,
    onMessageClear: () -> Unit,
    onAddClick: () -> Unit,
    onSendClick: () -> Unit,
    onImageClearClick: () -> Unit,
    onMapClearClick: () -> Unit
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child. Alignment.Bottom keeps both
    // buttons at the bottom edge as the text field grows toward five lines or a 128dp preview
    // appears.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Bottom
    ) {
        // Read here so the add button can drop focus, and with it the soft keyboard, before
        // onAddClick runs.
        val focusManager = LocalFocusManager.current
        IconButton(
            onClick = {
                focusManager.clearFocus()
                onAddClick.invoke()
            },
            modifier = Modifier
        ) {
        }

        // A null messageType falls through to the text branch, so a state with no type chosen yet
        // still shows the text field.
        when (uiState.messageType) {
            MessageType.TEXT, null -> {
                // Only the text field is centered vertically in the row; the image and map
                // previews keep the row's bottom alignment.
                ChatBox(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 4.dp)
                        .align(Alignment.CenterVertically),
                    message = uiState.message,
                    overwriteMessage = uiState.overwriteMessage,
                    onMessageInitialized = onMessageInitialized,
                    onMessageChange = onMessageChange,
                    onMessageClear = onMessageClear
                )
            }

            MessageType.GALLERY_IMAGE -> {
                // The gallery and camera branches differ only in which URI field of uiState is
                // shown.
                ImageBox(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    uri = uiState.galleryUri,
                    onImageClearClick = onImageClearClick
                )
            }

            MessageType.CAMERA_IMAGE -> {
                ImageBox(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    uri = uiState.cameraUri,
                    onImageClearClick = onImageClearClick
                )
            }

            MessageType.HISTORY_IMAGE -> {
                // The URI comes from sendImageHistory, which this branch requires to be set
                // whenever messageType is HISTORY_IMAGE.
                ImageBox(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    uri = uiState.sendImageHistory?.uri!!,
                    onImageClearClick = onImageClearClick
                )
            }

            MessageType.LOCATION -> {
                // latLng must be non-null for LOCATION. The whole uiState is passed as well
                // because MapBox builds its map options from uiState.latLng.
                MapBox(
                    uiState = uiState,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    latLng = uiState.latLng!!,
                    onMapClearClick = onMapClearClick
                )
            }
        }

        // Only forwards the click; what gets sent is decided by the caller from its own state.
        IconButton(
            onClick = {
                onSendClick.invoke()
            },
            modifier = Modifier
        ) {
        }
    }

}

/**
 * The outer box draws a 1dp outlined frame with 8dp of inner padding. The inner 128dp square
 * stacks the image under a clear button.
 */
@Composable
private fun ImageBox(
    modifier: Modifier = Modifier,
    uri: Uri?,
    onImageClearClick: () -> Unit
) {
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.size(128.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // In Android Studio previews LocalInspectionMode is true, so Coil is not called and a
            // bundled drawable is drawn instead.
            if (!LocalInspectionMode.current) {
                // Coil loads the URI asynchronously and crossfades it in. Crop fills the bounds
                // while keeping the aspect ratio and cuts off the overflow, which the 8dp clip
                // then rounds.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(uri)
                        .crossfade(true).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .align(Alignment.BottomStart),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.original_sample),
                    contentDescription = "Image",
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .align(Alignment.BottomStart)
                )
            }
            // Modifier order matters here: the padding comes before size, so the 4dp gap lies
            // outside the 16dp circle, and the clip comes before background so the fill is round.
            IconButton(
                onClick = { onImageClearClick.invoke() },
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(color = MaterialTheme.colorScheme.surfaceContainer)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = CircleShape
                    )
                    .size(16.dp)
            ) {
            }
        }
    }
}

/**
 * Shows a static thumbnail map centered on latLng with one marker, framed and with a clear button
 * like ImageBox.
 */
@Composable
fun MapBox(
    uiState: MessageUiState,
    modifier: Modifier = Modifier,
    latLng: LatLng,
    onMapClearClick: () -> Unit
) {
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.size(128.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (!LocalInspectionMode.current) {
                // Both permissions are checked on every composition. Either one enables the
                // my-location layer and its button below.
                val hasFineLocationPermission =
                    ContextCompat.checkSelfPermission(
                        LocalContext.current,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                val hasCoarseLocationPermission =
                    ContextCompat.checkSelfPermission(
                        LocalContext.current,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                // remember has no keys, so these settings are built only on the first composition.
                // A permission granted later is not picked up while this MapBox stays in
                // composition. All gestures are off, so the map cannot be moved by touch.
                val uiSettings by remember {
                    mutableStateOf(
                        MapUiSettings(
                            tiltGesturesEnabled = false,
                            zoomControlsEnabled = false,
                            mapToolbarEnabled = false,
                            myLocationButtonEnabled = hasFineLocationPermission || hasCoarseLocationPermission,
                            compassEnabled = false,
                            indoorLevelPickerEnabled = false,
                            rotationGesturesEnabled = false,
                            scrollGesturesEnabledDuringRotateOrZoom = false,
                            scrollGesturesEnabled = false,
                            zoomGesturesEnabled = false
                        )
                    )
                }
                // Reads the system setting, not AppTheme. The night style is loaded on each
                // composition but only applied when the system is dark.
                val isDarkTheme = isSystemInDarkTheme()
                val mapStyle = MapStyleOptions.loadRawResourceStyle(
                    LocalContext.current,
                    R.raw.googlemap_style_night
                )

                // Like uiSettings, these properties are captured once, on the first composition.
                val properties by remember {
                    mutableStateOf(
                        MapProperties(
                            mapType = MapType.NORMAL,
                            mapStyleOptions = if (isDarkTheme) mapStyle else null,
                            isMyLocationEnabled = hasFineLocationPermission || hasCoarseLocationPermission
                        )
                    )
                }
                // Converts the app's LatLng into the Maps SDK type and rebuilds it only when
                // latLng changes.
                val currentLocation = remember(latLng) {
                    com.google.android.gms.maps.model.LatLng(
                        latLng.latitude,
                        latLng.longitude
                    )
                }
                // The initializer runs only once, so a later latLng would not move the camera
                // without the effect below.
                val cameraPositionState = rememberCameraPositionState {
                    CameraPosition.fromLatLngZoom(currentLocation, ZOOM)
                }
                // Restarts whenever latLng changes and re-centers the camera on the new point,
                // again at zoom 14.
                LaunchedEffect(latLng) {
                    cameraPositionState.position = CameraPosition.fromLatLngZoom(currentLocation, ZOOM)
                }

                // googleMapOptionsFactory applies when the map view is created, so the first frame
                // already shows the location. When uiState.latLng is null, default options are
                // used.
                GoogleMap(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    cameraPositionState = cameraPositionState,
                    uiSettings = uiSettings,
                    googleMapOptionsFactory = {
                        uiState.latLng?.let {
                            GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(it.latLng, ZOOM))
                        } ?: GoogleMapOptions()
                    },
                    properties = properties,
                ) {
                    // A hue of 0f gives the default red marker. rememberUpdatedMarkerState moves
                    // the marker whenever currentLocation changes.
                    Marker(
                        state = rememberUpdatedMarkerState(
                            position = currentLocation
                        ),
                        icon = BitmapDescriptorFactory.defaultMarker(0f),
                        title = stringResource(id = R.string.current_location),
                    )
                }
            } else {
                // Preview-only placeholder: a tinted rounded square with a location icon in place
                // of a live map.
                Box(
                    modifier = Modifier
                        .size(128.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(color = MaterialTheme.colorScheme.surfaceContainer),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        imageVector = Icons.Default.LocationOn,
                        contentDescription = "Map",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            // Same corner clear button as ImageBox; it only forwards the click to onMapClearClick.
            IconButton(
                onClick = { onMapClearClick.invoke() },
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(color = MaterialTheme.colorScheme.surfaceContainer)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = CircleShape
                    )
                    .size(16.dp)
            ) {
            }
        }
    }
}

/**
 * The text field owns its state. initialText is read only on the first composition, and later
 * changes to message are not pushed into the field; only overwriteMessage replaces its contents.
 */
@Composable
private fun ChatBox(
    modifier: Modifier = Modifier,
    message: String,
    overwriteMessage: String?,
    onMessageInitialized: () -> Unit,
    onMessageChange: (String) -> Unit,
    onMessageClear: () -> Unit
) {
    val textFieldState = rememberTextFieldState(initialText = message)

    // Keyed on overwriteMessage, so it restarts only when that value changes. When it is non-null,
    // the text is replaced, the cursor goes to the end, and onMessageInitialized is called so the
    // caller learns the overwrite was applied.
    LaunchedEffect(overwriteMessage) {
        overwriteMessage?.let {
            textFieldState.setTextAndPlaceCursorAtEnd(it)
            onMessageInitialized.invoke()
        }
    }

    // A single collector for the life of ChatBox. snapshotFlow first emits the current text, so
    // onMessageChange is called once with the initial message. It then emits on every change,
    // including changes made by the overwrite effect. distinctUntilChanged drops repeats, such as
    // an overwrite with the same text.
    LaunchedEffect(Unit) {
        snapshotFlow { textFieldState.text }
            .distinctUntilChanged()
            .collectLatest { onMessageChange.invoke(it.toString()) }
    }

    // maxLength(200) blocks any edit that would push the text past 200 characters. The field grows
    // from one line to five, then scrolls.
    BasicTextField(
        state = textFieldState,
        modifier = modifier,
        lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 1, maxHeightInLines = 5),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.colorScheme.onSurface
        ),
        cursorBrush = SolidColor(OutlinedTextFieldDefaults.colors().cursorColor),
        inputTransformation = InputTransformation.maxLength(200),
        decorator = object : TextFieldDecorator {
            // Wraps the inner field in an outlined row: the text takes the remaining width and the
            // clear icon sits at the end.
            @Composable
            override fun Decoration(
                innerTextField: @Composable () -> Unit
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(4.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        innerTextField.invoke()
                    }
                    // The clear icon shows only while the field has text. Clicking it calls
                    // onMessageClear only; this composable never empties textFieldState itself, so
                    // the text changes only through typing or overwriteMessage.
                    AnimatedVisibility(
                        visible = textFieldState.text.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        Box(
                            modifier = Modifier.clickable { onMessageClear.invoke() },
                        ) {
                            Image(
                                imageVector = Icons.Default.Clear,
                                contentDescription = "Clear"
                            )
                        }
                    }
                }
            }
        }
    )
}

// Preview用
@Preview(showBackground = true)
@Composable
private fun MessageBar_Preview() {
    // Wraps preview content in the app theme so colors and typography match the running app.
    AppTheme {
    }
}
