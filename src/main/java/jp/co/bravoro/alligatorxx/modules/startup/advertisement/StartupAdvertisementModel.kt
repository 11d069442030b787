/*
 * Picks out the stored advertisements to show now. get reads every entry and the hidden file names
 * from the repository. It drops hidden entries and those outside their start–end window, and
 * returns copies of the rest. isShouldShow and hide build on the same repository.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import android.util.Log
import javax.inject.Inject

class StartupAdvertisementModel @Inject constructor(
    private val startupAdvertisementRepository: StartupAdvertisementRepository
) {
    companion object {
        private val TAG = StartupAdvertisementModel::class.simpleName
    }

    suspend fun get(): List<StartupAdvertisement> {
        val list = arrayListOf<StartupAdvertisement>()
        val result = startupAdvertisementRepository.get()
        val hideFileNames = startupAdvertisementRepository.getHideFileNames()
        result.forEach {
            // The hidden check comes first, so a hidden ad outside its window is logged only as
            // hidden.
            if (hideFileNames.contains(it.fileName)) {
                Log.i(TAG, "広告非表示 ${it.id}")
            } else if (
                it.startedAt.timestamp > System.currentTimeMillis()
                || System.currentTimeMillis() > it.endedAt.timestamp
            ) {
                // Reached when the start is after now or the end is before now; with start 1000,
                // end 2000 and now 2000, the ad is still shown.
                Log.i(
                    TAG,
                    "広告期間外 ${it.id} ${it.startedAt.date} ${it.endedAt.date}"
                )
            } else {
                Log.i(
                    TAG,
                    "広告表示対象 ${it.id} ${it.startedAt.date} ${it.endedAt.date}"
                )
                // Adds a copy built from the same field values.
                list.add(
                    StartupAdvertisement(
                        it.id,
                        it.fileName,
                        it.url,
                        it.startedAt,
                        it.endedAt
                    )
                )
            }
        }
        return list
    }

    /**
     * Runs the whole filter again, rereading storage and logging each entry, and is true when at
     * least one ad qualifies.
     */
    suspend fun isShouldShow() = get().isNotEmpty()

    suspend fun hide(startupAdvertisement: StartupAdvertisement) =
        startupAdvertisementRepository.hide(startupAdvertisement)

}
