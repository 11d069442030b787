package jp.co.bravoro.alligatorxx

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Google's Places client, which the test host can't run: the only served Places SDK (6.0.2; the app was built with
 * 4.3.1) is built for Java 21, and its client factory fails on this JDK 17 (NoClassDefFoundError:
 * java/lang/MatchException), so a screen with a map search bar (its view model takes the app's PlacesClient) can't
 * open. This shadow of Places gives a client whose autocomplete finds no place and on which every other request
 * fails as it would offline (ApiException, NETWORK_ERROR): the search bars find nothing. A test names it with
 * `@Config(shadows = [PlacesStandIn::class], instrumentedPackages = ["com.google.android.libraries.places.api"])`.
 */
@Implements(Places::class)
class PlacesStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun createClient(context: Context): PlacesClient =
            Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { proxy, method, args ->
                when {
                    method.name == "toString" -> "places client of the test host"
                    method.name == "hashCode" -> System.identityHashCode(proxy)
                    method.name == "equals" -> proxy === args?.get(0)
                    // an autocomplete search finds no place; any other request fails as offline
                    method.name == "findAutocompletePredictions" || method.name == "zza" ->
                        Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(emptyList()))
                    method.returnType == Task::class.java ->
                        Tasks.forException<Any>(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, "no Places here")))
                    else -> null
                }
            } as PlacesClient
    }
}
