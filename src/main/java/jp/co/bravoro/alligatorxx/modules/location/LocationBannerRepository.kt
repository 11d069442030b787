/*
 * Supplies the location banners the user has not dismissed and records dismissals, using two
 * arrays kept in User: get reads the banner list and the hidden id list and filters one by the
 * other, while delete appends an id to the hidden list that get checks on its next call.
 */
package jp.co.bravoro.alligatorxx.modules.location

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class LocationBannerRepository @Inject constructor() {

    /**
     * Runs on the IO dispatcher and keeps the order of location_ad, so ids [3, 5, 7] with hidden
     * [5] give banners 3 and 7.
     */
    suspend fun get() = withContext(Dispatchers.IO) {
        val banners = User.getArray("location_ad")
        val hidden = User.getArray("location_banner_hide")

        (0 until banners.length()).map { index ->
            val banner = banners.getJSONObject(index)
            val id = banner.getInt("id")
            // Banners the user has dismissed are left out
            var exist = false
            for (hiddenIndex in 0 until hidden.length()) {
                // Each hidden entry is cast to Int, so a stored non-Int value throws
                // ClassCastException.
                if (id == hidden.get(hiddenIndex) as Int) {
                    exist = true
                }
            }

            if (exist) {
                null
            } else {
                LocationBanner(
                    banner.getInt("id"),
                    banner.getString("file"),
                    banner.getInt("width"),
                    banner.getInt("height"),
                    banner.getString("promotion_text"),
                    banner.getString("url"),
                )
            }
        }.filterNotNull()
    }

    fun delete(locationBanner: LocationBanner){
        val hidden = User.getArray("location_banner_hide", JSONArray())
        // An id that is already hidden is appended again, and get still matches it.
        hidden.put(locationBanner.id)
        User.setArray("location_banner_hide", hidden)
        User.save()
    }
}
