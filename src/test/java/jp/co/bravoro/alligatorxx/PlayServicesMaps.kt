package jp.co.bravoro.alligatorxx

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.log2
import kotlin.math.pow

/**
 * Play services' maps module, which the test host lacks, as far as the camera updates go: on a device a map view's
 * start loads the module (MapsInitializer), which hands CameraUpdateFactory its delegate; here no module loads, so a
 * screen that makes a camera update before its map is ready (the location setting page) finds the factory
 * uninitialized. This delegate makes each update a token of its call (the map, which never gets ready here, would
 * apply it). Call it before the screen opens. (A test whose map is to get ready installs [TestMaps] instead.)
 */
fun initMapsCameraUpdates() = CameraUpdateFactory.zza(
    Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { proxy, method, args ->
        when (method.name) {
            "asBinder" -> null
            "toString" -> "camera updates of the test host"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> ObjectWrapper.wrap(listOf(method.name) + args.orEmpty())
        }
    } as ICameraUpdateFactoryDelegate,
)

/**
 * Play services' maps module as a plain map that draws nothing: [installMaps] hands the maps library a module (the
 * creator that MapsInitializer and MapView ask for), so a map view gets ready (getMapAsync calls back, then the
 * map-loaded callback), keeps a camera position that the app's camera updates move, reports camera move-started, move
 * and idle as the map would after each change (on the main looper), gives a visible region and a projection from the
 * camera and the view's size, records markers and takes circles, polygons and polylines (drawing nothing). [dragMap]
 * moves the camera as a user's drag would. Tests wait with waitFramesUntil (the looper's clock moves on) for a move to
 * come to rest.
 */
object TestMaps {
    /** The maps made ready, the newest last. */
    val maps = mutableListOf<TestMap>()

    /** The newest map that got ready. */
    val map: TestMap get() = maps.last()

    private val cameraUpdates = Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { proxy, method, args ->
        plain(proxy, method, args, "camera updates of the test host") { ObjectWrapper.wrap(listOf(method.name) + args.orEmpty()) }
    } as ICameraUpdateFactoryDelegate

    /** Makes the maps module "loaded": MapsInitializer and each MapView get this module's creator. */
    fun install() {
        val bitmaps = Proxy.newProxyInstance(zzk::class.java.classLoader, arrayOf(zzk::class.java)) { proxy, method, args ->
            plain(proxy, method, args, "bitmap descriptors of the test host") { ObjectWrapper.wrap(listOf(method.name) + args.orEmpty()) }
        }
        val creator = Proxy.newProxyInstance(zzf::class.java.classLoader, arrayOf(zzf::class.java)) { proxy, method, args ->
            plain(proxy, method, args, "maps module of the test host") {
                when (method.name) {
                    "zzd" -> 1 // the legacy renderer: nothing native to load
                    "zze" -> cameraUpdates
                    "zzj" -> bitmaps
                    "zzg" -> TestMap(ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as Context, args[1] as GoogleMapOptions?).viewDelegate
                    else -> null
                }
            }
        }
        zzcc::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, creator)
        CameraUpdateFactory.zza(cameraUpdates)
    }

    /** Moves the newest map's camera to [target] as a user's drag would: move started (by a gesture), move, idle. */
    fun dragMap(target: LatLng) = map.drag(target)

    internal fun plain(proxy: Any, method: Method, args: Array<out Any?>?, name: String, answer: () -> Any?): Any? = when (method.name) {
        "asBinder" -> null
        "toString" -> name
        "hashCode" -> System.identityHashCode(proxy)
        "equals" -> proxy === args?.get(0)
        else -> answer() ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            else -> null
        }
    }
}

/** One map of the test host: its view (an empty frame), its camera, listeners and markers. */
class TestMap(context: Context, options: GoogleMapOptions?) {
    val view = FrameLayout(context)
    var camera: CameraPosition = options?.camera ?: CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    val markers = mutableListOf<TestMarker>()
    private val listeners = mutableMapOf<String, Any?>()
    private val main = Handler(Looper.getMainLooper())
    private var minZoom = 2f
    private var maxZoom = 21f

    private fun <T> proxy(type: Class<T>, name: String, answer: (Method, Array<out Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args -> TestMaps.plain(proxy, method, args, name) { answer(method, args) } })

    private val uiSettings = mutableMapOf<String, Boolean>()
    private val ui = proxy(IUiSettingsDelegate::class.java, "ui settings") { method, args ->
        if (method.name.startsWith("set")) { uiSettings[method.name.removePrefix("set")] = args!![0] as Boolean; null }
        else uiSettings[method.name.removePrefix("is")] ?: true
    }

    private val projection = proxy(IProjectionDelegate::class.java, "projection") { method, args ->
        when (method.name) {
            "getVisibleRegion" -> visibleRegion()
            "toScreenLocation", "toScreenLocationWithAltitude" -> (args!![0] as LatLng).let { ObjectWrapper.wrap(Point(
                (view.widthOr() / 2 + (it.longitude - camera.target.longitude) / degreesPerPixel()).toInt(),
                (view.heightOr() / 2 - (it.latitude - camera.target.latitude) / degreesPerPixel()).toInt())) }
            "fromScreenLocation" -> (ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as Point).let {
                LatLng(camera.target.latitude - (it.y - view.heightOr() / 2) * degreesPerPixel(),
                    camera.target.longitude + (it.x - view.widthOr() / 2) * degreesPerPixel()) }
            else -> null
        }
    }

    val delegate: IGoogleMapDelegate = proxy(IGoogleMapDelegate::class.java, "map of the test host") { method, args ->
        when (method.name) {
            "getCameraPosition" -> camera
            "moveCamera" -> { move(args!![0] as IObjectWrapper, REASON_DEVELOPER_ANIMATION); null }
            "animateCamera" -> { move(args!![0] as IObjectWrapper, REASON_DEVELOPER_ANIMATION); null }
            "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                move(args!![0] as IObjectWrapper, REASON_DEVELOPER_ANIMATION)
                (args.last() as zzd?)?.let { callback -> main.post { callback.zzb() } }
                null
            }
            "getUiSettings" -> ui
            "getProjection" -> projection
            "getMaxZoomLevel" -> maxZoom
            "getMinZoomLevel" -> minZoom
            "setMinZoomPreference" -> { minZoom = args!![0] as Float; null }
            "setMaxZoomPreference" -> { maxZoom = args!![0] as Float; null }
            "addMarker" -> TestMarker(args!![0] as MarkerOptions).also { markers += it }.delegate
            "clear" -> { markers.clear(); null }
            // shapes draw nothing; their later calls change nothing
            "addCircle", "addPolygon", "addPolyline" -> Proxy.newProxyInstance(method.returnType.classLoader, arrayOf(method.returnType)) { shape, call, callArgs ->
                TestMaps.plain(shape, call, callArgs, "shape of the test host") { null }
            }
            "setOnMapLoadedCallback" -> { (args!![0] as zzap?)?.let { callback -> main.post { callback.zzb() } }; null }
            "getMapAsync" -> { ready(args!![0] as zzat); null }
            else -> { if (method.name.startsWith("setOn")) listeners[method.name] = args?.get(0); null }
        }
    }

    val viewDelegate: IMapViewDelegate = proxy(IMapViewDelegate::class.java, "map view of the test host") { method, args ->
        when (method.name) {
            "getView" -> ObjectWrapper.wrap(view)
            "getMap" -> delegate
            "getMapAsync" -> { ready(args!![0] as zzat); null }
            else -> null
        }
    }

    private fun ready(callback: zzat) = main.post {
        if (this !in TestMaps.maps) TestMaps.maps += this
        callback.zzb(delegate)
    }

    /** The region the camera shows: the view's size around its target, at its zoom (no tilt or bearing). */
    fun visibleRegion(): VisibleRegion {
        val halfWidth = view.widthOr() / 2 * degreesPerPixel()
        val halfHeight = view.heightOr() / 2 * degreesPerPixel()
        val t = camera.target
        val nearLeft = LatLng(t.latitude - halfHeight, t.longitude - halfWidth)
        val farRight = LatLng(t.latitude + halfHeight, t.longitude + halfWidth)
        return VisibleRegion(nearLeft, LatLng(t.latitude - halfHeight, t.longitude + halfWidth),
            LatLng(t.latitude + halfHeight, t.longitude - halfWidth), farRight, LatLngBounds(nearLeft, farRight))
    }

    // 256 dp of world at zoom 0, twice as many at each zoom level
    private fun degreesPerPixel() = 360.0 / (256.0 * 2.0.pow(camera.zoom.toDouble())) / view.resources.displayMetrics.density

    private fun View.widthOr() = if (width > 0) width.toDouble() else 360.0 * resources.displayMetrics.density
    private fun View.heightOr() = if (height > 0) height.toDouble() else 640.0 * resources.displayMetrics.density

    private fun move(update: IObjectWrapper, reason: Int) {
        @Suppress("UNCHECKED_CAST")
        val call = ObjectWrapper.unwrap(update) as List<Any?>
        val t = camera.target
        camera = when (call[0]) {
            "newCameraPosition" -> call[1] as CameraPosition
            "newLatLng" -> CameraPosition(call[1] as LatLng, camera.zoom, camera.tilt, camera.bearing)
            "newLatLngZoom" -> CameraPosition(call[1] as LatLng, call[2] as Float, camera.tilt, camera.bearing)
            "newLatLngBounds", "newLatLngBoundsWithSize" -> (call[1] as LatLngBounds).let { bounds ->
                val span = maxOf(bounds.northeast.longitude - bounds.southwest.longitude, bounds.northeast.latitude - bounds.southwest.latitude, 1e-6)
                val zoom = log2(360.0 * view.widthOr() / view.resources.displayMetrics.density / 256.0 / span).toFloat()
                CameraPosition(bounds.center, zoom.coerceIn(minZoom, maxZoom), camera.tilt, camera.bearing)
            }
            "zoomTo" -> CameraPosition(t, call[1] as Float, camera.tilt, camera.bearing)
            "zoomBy", "zoomByWithFocus" -> CameraPosition(t, camera.zoom + call[1] as Float, camera.tilt, camera.bearing)
            "zoomIn" -> CameraPosition(t, camera.zoom + 1, camera.tilt, camera.bearing)
            "zoomOut" -> CameraPosition(t, camera.zoom - 1, camera.tilt, camera.bearing)
            "scrollBy" -> CameraPosition(LatLng(t.latitude - (call[2] as Float) * degreesPerPixel(),
                t.longitude + (call[1] as Float) * degreesPerPixel()), camera.zoom, camera.tilt, camera.bearing)
            else -> camera
        }.let { CameraPosition(it.target, it.zoom.coerceIn(minZoom, maxZoom), it.tilt, it.bearing) }
        val moved = camera
        main.post { report(reason, moved) }
    }

    // Move started and move at once; idle a few frames later, when the camera has come to rest (as on a device, the
    // screen sees the camera moving before it sees it idle).
    private fun report(reason: Int, position: CameraPosition) {
        (listeners["setOnCameraMoveStartedListener"] as zzv?)?.zzb(reason)
        (listeners["setOnCameraMoveListener"] as zzt?)?.zzb()
        (listeners["setOnCameraChangeListener"] as zzn?)?.zzb(position)
        main.postDelayed({ (listeners["setOnCameraIdleListener"] as zzp?)?.zzb() }, IDLE_AFTER_MS)
    }

    /** Moves the camera to [target] as a user's drag would (on the main thread: move started and move at once, then idle). */
    fun drag(target: LatLng) {
        camera = CameraPosition(target, camera.zoom, camera.tilt, camera.bearing)
        report(REASON_GESTURE, camera)
    }

    /** Taps [marker] as a user would: the map's marker click listener gets it. */
    fun click(marker: TestMarker) = (listeners["setOnMarkerClickListener"] as zzav?)?.zzb(marker.delegate)

    private companion object {
        const val REASON_GESTURE = 1
        const val REASON_DEVELOPER_ANIMATION = 3
        const val IDLE_AFTER_MS = 300L
    }
}

/** A marker added to a [TestMap]: what its options and later calls set. */
class TestMarker(options: MarkerOptions) {
    var position: LatLng = options.position
    var title: String? = options.title
    var snippet: String? = options.snippet
    var tag: Any? = null
    var visible = options.isVisible
    var removed = false
    private val id = "m${System.identityHashCode(this)}"

    val delegate: zzaj = zzaj::class.java.cast(Proxy.newProxyInstance(zzaj::class.java.classLoader, arrayOf(zzaj::class.java)) { proxy, method, args ->
        TestMaps.plain(proxy, method, args, "marker $title") {
            when (method.name) {
                "zzj" -> position
                "zzw" -> { position = args!![0] as LatLng; null }
                "zzk" -> id
                "zzl" -> snippet
                "zzm" -> title
                "zzy" -> { snippet = args!![0] as String?; null }
                "zzA" -> { title = args!![0] as String?; null }
                // ObjectWrapper.wrap takes no null; a marker without a tag gives a wrapper of null, as the module's does
                "zzi" -> ObjectWrapper::class.java.getDeclaredConstructor(Any::class.java).apply { isAccessible = true }.newInstance(tag)
                "zzz" -> { tag = ObjectWrapper.unwrap(args!![0] as IObjectWrapper); null }
                "zzB" -> { visible = args!![0] as Boolean; null }
                "zzI" -> visible
                "zzo" -> { removed = true; null }
                "zzg" -> System.identityHashCode(this)
                "zzE" -> proxy === args!![0]
                else -> null
            }
        }
    })
}
