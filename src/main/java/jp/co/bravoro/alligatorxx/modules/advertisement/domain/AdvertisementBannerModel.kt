/*
 * Filters the repository's banners to those whose display window contains the current time, logs
 * each decision, and passes the enabled flag through to the repository. The list from get is
 * rebuilt on each call, so a banner appears or drops out as soon as its window opens or closes.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.domain

import android.util.Log
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBannerRepository
import kotlinx.coroutines.flow.StateFlow

class AdvertisementBannerModel @Inject constructor(
    private val advertisementBannerRepository: AdvertisementBannerRepository
) {

    /**
     * Both window ends are inclusive: with startedAt 1000 and endedAt 2000, a current time of 2000
     * keeps the banner but 2001 skips it.
     */
    suspend fun get(): List<AdvertisementBanner> {
        val banners = mutableListOf<AdvertisementBanner>()
        advertisementBannerRepository.get().forEach { advertisementBanner ->
            if (advertisementBanner.startedAt.timestamp > System.currentTimeMillis() || System.currentTimeMillis() > advertisementBanner.endedAt.timestamp) {
                Log.i(
                    AdvertisementBannerModel::class.simpleName,
                    "広告期間外 ${advertisementBanner.id} ${advertisementBanner.startedAt.date} ${advertisementBanner.endedAt.date}"
                )
                // Works like continue, moving on to the next banner without adding this one.
                return@forEach
            }

            Log.i(
                AdvertisementBannerModel::class.simpleName,
                "広告表示対象 ${advertisementBanner.id} ${advertisementBanner.startedAt.date} ${advertisementBanner.endedAt.date}"
            )
            // Adds a new instance built from the same field values, not the repository's own
            // object.
            banners.add(
                AdvertisementBanner(
                    id = advertisementBanner.id,
                    fileName = advertisementBanner.fileName,
                    url = advertisementBanner.url,
                    startedAt = advertisementBanner.startedAt,
                    endedAt = advertisementBanner.endedAt,
                    width = advertisementBanner.width,
                    height = advertisementBanner.height,
                    description = advertisementBanner.description
                )
            )
        }

        return banners
    }

    /**
     * Exposes the repository's flow itself, so collectors see whatever it emits.
     */
    val isEnabled: StateFlow<Boolean> = advertisementBannerRepository.isEnabled

    suspend fun setEnabled(enabled: Boolean) {
        advertisementBannerRepository.setEnabled(enabled)
    }
}
