/*
 * Records ad impressions and clicks by ad id: each call looks the ad up in
 * AdvertisementsRepository on the IO dispatcher and passes it to the matching use case. Deprecated
 * in favour of calling the use cases directly.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement

import jp.co.bravoro.alligatorxx.modules.advertisement.domain.ClickAdvertisementUseCase
import jp.co.bravoro.alligatorxx.modules.advertisement.domain.ImpressionAdvertisementUseCase
import jp.co.bravoro.alligatorxx.modules.advertisements.AdvertisementsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

@Deprecated("use UseCase")
class AdvertisementModel @Inject constructor(
    private val advertisementsRepository: AdvertisementsRepository,
    private val impressionAdvertisementUseCase: ImpressionAdvertisementUseCase,
    private val clickAdvertisementUseCase: ClickAdvertisementUseCase,
){
    /**
     * Suspends until the lookup and the use case finish, then resumes on the caller's dispatcher.
     */
    suspend fun impression(id: Int) {
        withContext(Dispatchers.IO) {
            // find gives null for an unknown id, and then nothing is recorded.
            advertisementsRepository.find(id)?.let { ad ->
                impressionAdvertisementUseCase.invoke(ad)
            }
        }
    }

    suspend fun click(id: Int) {
        withContext(Dispatchers.IO) {
            // As with impression, an unknown id is silently skipped.
            advertisementsRepository.find(id)?.let { ad ->
                clickAdvertisementUseCase.invoke(ad)
            }
        }
    }
}
