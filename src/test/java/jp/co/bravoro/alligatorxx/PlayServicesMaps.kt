package jp.co.bravoro.alligatorxx

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

/**
 * Play services' maps module, which the test host lacks, as far as the camera updates go: on a device a map view's
 * start loads the module (MapsInitializer), which hands CameraUpdateFactory its delegate; here no module loads, so a
 * screen that makes a camera update before its map is ready (the location setting page) finds the factory
 * uninitialized. This delegate makes each update a token of its call (the map, which never gets ready here, would
 * apply it). Call it before the screen opens.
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
