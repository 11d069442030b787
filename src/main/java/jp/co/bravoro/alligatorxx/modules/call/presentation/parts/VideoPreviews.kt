/*
 * Lays out the video area of a call: a full-size renderer for one track and, while talking, a
 * draggable quarter-size floating renderer for the other. VideoPreviews uses selfIsLarge to choose
 * which track goes where. It also passes the large view's measured size down, so the floating view
 * moves back to its start position whenever that width changes. In inspection mode both previews
 * draw a sample image instead. VideoRenderer wraps a WebRTC SurfaceViewRenderer in an AndroidView,
 * attaching the track as a sink when the view is created or updated and detaching it when the
 * track changes or the view is released.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import jp.co.bravoro.alligatorxx.modules.call.webrtc.LocalEglBaseContext
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

@Composable
fun VideoPreviews(
    localTrack: VideoTrack?,
    partnerTrack: VideoTrack?,
    toggleControl: () -> Unit,
    swapPreview: () -> Unit,
    selfIsLarge: Boolean,
    callStatus: CallStatus,
    cameraMode: CameraMode,
) {
    Box(modifier = Modifier .fillMaxSize()) {
        // Holds the large preview's size, written by its onSizeChanged and read by the small
        // preview. It stays IntSize.Zero until the large preview is first measured.
        val screenSize= remember { mutableStateOf(IntSize.Zero) }
        // The large preview shows in every status except End, while the small one shows only while
        // Talking.
        if(callStatus != CallStatus.End){
            LargeVideoPreview(
                modifier = Modifier.onSizeChanged {
                    screenSize.value=it
                }.align(Alignment.Center),
                cameraMode = cameraMode,
                localTrack = localTrack,
                partnerTrack = partnerTrack,
                selfIsLarge = selfIsLarge,
                mirror = !selfIsLarge,
                function = toggleControl
            )
        }

        if (callStatus == CallStatus.Talking) {
            // Receives the negated flag so it always shows the other track: with selfIsLarge true,
            // the large view shows localTrack and this one shows partnerTrack.
            SmallVideoPreview(
                modifier = Modifier.align(Alignment.BottomEnd),
                cameraMode = cameraMode,
                localTrack = localTrack,
                partnerTrack = partnerTrack,
                selfIsLarge = !selfIsLarge,
                mirror = selfIsLarge,
                swapPreview = swapPreview,
                size = screenSize.value

            )
        }
    }
}

@Composable
fun LargeVideoPreview(
    modifier: Modifier = Modifier,
    cameraMode: CameraMode,
    localTrack: VideoTrack? = null,
    partnerTrack: VideoTrack? = null,
    selfIsLarge: Boolean,
    mirror: Boolean,
    function: () -> Unit = {}
) {
    // In inspection mode a static drawable is drawn instead of a WebRTC renderer.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(R.drawable.original_sample),
            contentDescription = "original sample",
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    } else {
        val videoTrackTmp = if (selfIsLarge)  localTrack else partnerTrack
        // A null selected track draws nothing, so this area stays empty until a track is passed
        // in.
        videoTrackTmp?.let { videoTrack ->
            val eglBaseContext = LocalEglBaseContext.current
            VideoRenderer(
                modifier = modifier.fillMaxSize().clickable {
                    function()
                },
                eglBaseContext = eglBaseContext,
                videoTrack = videoTrack,
                mirror = if (cameraMode == CameraMode.BACK) false else mirror,
                onTop = false
            )
        }

    }

}

@Composable
fun SmallVideoPreview(
    modifier: Modifier = Modifier,
    cameraMode: CameraMode,
    localTrack: VideoTrack?,
    partnerTrack: VideoTrack?,
    selfIsLarge: Boolean,
    mirror: Boolean,
    swapPreview: () -> Unit,
    size: IntSize
) {
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(R.drawable.original_sample),
            contentDescription = "original sample",
            modifier = modifier.fillMaxSize(.25f).clickable {
                swapPreview()
            },
            contentScale = ContentScale.Crop
        )
    } else {
        val videoTrackTmp = if (selfIsLarge)  localTrack else partnerTrack
        videoTrackTmp?.let { videoTrack ->
            val eglBaseContext = LocalEglBaseContext.current
            FloatingVideoRenderer(
                modifier = modifier .fillMaxSize(.25f).clickable {
                    swapPreview()
                },
                eglBaseContext = eglBaseContext,
                videoTrack = videoTrack,
                size = size,
                mirror = if (cameraMode == CameraMode.BACK) false else mirror
            )
        }
    }
}
@Composable
fun FloatingVideoRenderer(
    modifier: Modifier = Modifier,
    eglBaseContext: EglBase.Context,
    videoTrack: VideoTrack,
    size:IntSize,
    mirror: Boolean,
) {
    // The screen size, converted to pixels below, bounds how far the preview can be dragged.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp

    val screenWidthPx = with(LocalDensity.current) { screenWidthDp.toPx() }
    val screenHeightPx = with(LocalDensity.current) { screenHeightDp.toPx() }

    // The drag target offset is kept at or below zero on both axes, so the preview only moves left
    // and up from its BottomEnd anchor.
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }

    var viewWidthPx by remember { mutableFloatStateOf(0f) }
    var viewHeightPx by remember { mutableFloatStateOf(0f) }

    // Animating toward the target smooths both drags and the reset to zero.
    val animatedOffset by animateOffsetAsState(
        targetValue = Offset(offsetX, offsetY),label = ""
    )

    // Move the preview back to its start position when the parent width changes
    LaunchedEffect(size.width)
    {
        // The effect runs on first composition and on every change of the parent width, returning
        // the preview to its anchor.
        offsetX =0f;
        offsetY=0f;
    }

    Box(
        modifier = Modifier
            .offset { IntOffset(animatedOffset.x.toInt(), animatedOffset.y.toInt()) }
            .pointerInput(size) {
                detectDragGestures { change, dragAmount ->
                    change.consume()

                    offsetX += dragAmount.x
                    // Clamps to the free horizontal space. For example, with a 1080 px wide screen
                    // and a 270 px wide view, offsetX stays within -810..0.
                    offsetX = offsetX.coerceIn(-(screenWidthPx- viewWidthPx), 0f)
                    offsetY += dragAmount.y
                    // Clamps the same way vertically, using the screen height minus the view
                    // height.
                    offsetY = offsetY.coerceIn(-(screenHeightPx - viewHeightPx), 0f)
                }
            }
            .then(modifier)
            .onGloballyPositioned { layoutCoordinates ->
                viewWidthPx = layoutCoordinates.size.width.toFloat()
                // Records the measured view size for the drag clamps. Before the first layout it
                // is 0, so the bound is the full screen dimension.
                viewHeightPx = layoutCoordinates.size.height.toFloat()
            }
    ) {
        // onTop true puts this surface above the large renderer's surface.
        VideoRenderer(
            modifier = Modifier.fillMaxSize(),
            eglBaseContext = eglBaseContext,
            videoTrack = videoTrack,
            mirror = mirror,
            onTop = true
        )
    }
}

@Composable
fun VideoRenderer(
    modifier: Modifier = Modifier,
    eglBaseContext: EglBase.Context,
    videoTrack: VideoTrack,
    mirror: Boolean = false,
    onTop: Boolean = false
) {
    // currentTrack records which track is attached as a sink, and rendererState holds the created
    // renderer, so cleanTrack can detach one from the other.
    val currentTrack = remember { mutableStateOf<VideoTrack?>(null) }
    val rendererState = remember { mutableStateOf<SurfaceViewRenderer?>(null) }

    // Removes the sink only if a renderer exists. It then clears currentTrack so the next
    // setupVideo attaches again.
    fun cleanTrack() {
        rendererState.value?.let {
            currentTrack.value?.removeSink(it)
        }
        currentTrack.value = null
    }

    fun setupVideo(renderer: SurfaceViewRenderer) {
        // Mirroring is applied on every call, so a camera switch on the same track takes effect.
        renderer.setMirror(mirror)
        // Skips re-adding when the same track is already attached, because update runs on each
        // recomposition.
        if (currentTrack.value == videoTrack) return
        cleanTrack()
        currentTrack.value = videoTrack
        videoTrack.addSink(renderer)
    }

    // Keyed on videoTrack, so the track is detached when the key changes or the composable leaves
    // composition.
    DisposableEffect(videoTrack) {
        onDispose {
            cleanTrack()
        }
    }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            SurfaceViewRenderer(context).apply {
                // Initializes the renderer with the shared EGL context before any frames are sunk
                // into it.
                init(eglBaseContext, null)
                // Marks the surface as secure, which keeps its content out of screenshots and off
                // non-secure displays.
                setSecure(true)
                setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                setupVideo(this)
                // Called with true only from FloatingVideoRenderer, so the floating surface draws
                // over the full-size one.
                setZOrderOnTop(onTop)
                // Assigned after setupVideo. In that first call cleanTrack sees no renderer, but
                // currentTrack is still null, so there is nothing to detach.
                rendererState.value = this
            }
        },
        update = { renderer ->
            setupVideo(renderer)
        },
        onRelease = { renderer ->
            cleanTrack()
            renderer.release()
        }
    )
}
