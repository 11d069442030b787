package jp.co.bravoro.alligatorxx

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Play services' fused location provider, which the test host lacks (no Play services, no device): a client that has
 * the device's last fix, [location], at hand. A test class takes it with
 * `@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])`.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        /** The device's last known location. */
        var location: Location? = null

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                when (method.name) {
                    "getLocationAvailability" -> Tasks.forResult(listOf(LocationAvailability.zza, LocationAvailability.zzb).first { it.isLocationAvailable == (location != null) })
                    "getLastLocation" -> Tasks.forResult(location)
                    "toString" -> "fused location of the test host"
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    else -> Tasks.forResult(null)
                }
            } as FusedLocationProviderClient
    }
}
