/*
 * Reads banner ads and the ad-enabled flag from User storage. The flag is cached in a StateFlow
 * seeded from key "ad" (default true), and setEnabled writes, saves, then emits. get decodes the
 * stored "banner_ad" array with Moshi on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import javax.inject.Inject

class AdvertisementBannerRepository @Inject constructor() {
    /**
     * After construction only setEnabled updates this flow.
     */
    private val _isEnabled = MutableStateFlow(User.getBoolean("ad", true))
    val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()

    suspend fun get(): List<AdvertisementBanner> = withContext(Dispatchers.IO) {
        // Serialized back to text because the Moshi adapter parses from a JSON string.
        val array = User.getArray("banner_ad", JSONArray()).toString()
        val type = Types.newParameterizedType(
            List::class.java,
            AdvertisementBanner::class.java
        )
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter = moshi.adapter<List<AdvertisementBanner>>(type)

        // orEmpty turns a null result, such as JSON null, into an empty list.
        adapter.fromJson(array).orEmpty()
    }

    /**
     * Returns the cached value, not a fresh storage read.
     */
    suspend fun isEnabled(): Boolean = withContext(Dispatchers.IO) {
        _isEnabled.value
    }

    suspend fun setEnabled(enabled: Boolean) {
        User.setBoolean("ad", enabled)
        User.save()
        // Emitting on a MutableStateFlow never suspends, and an equal value does not notify
        // collectors.
        _isEnabled.emit(enabled)
    }
}
