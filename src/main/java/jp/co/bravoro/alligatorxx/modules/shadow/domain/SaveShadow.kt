/*
 * Sends one point to the server, then replaces the local table with the shadow list the server
 * returns.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shadow.api.ShadowApiService
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository

class SaveShadow @Inject constructor(
    private val shadowApiService: ShadowApiService,
    private val shadowRepository: ShadowRepository,
) {
    /**
     * There is no withContext here. The call runs on the caller's dispatcher, while Room's suspend
     * calls switch threads on their own.
     */
    suspend operator fun invoke(number: Int, latitude: Double, longitude: Double) {
        // A null response leaves the local table unchanged.
        val response = shadowApiService.save(number, latitude, longitude) ?: return
        if (response.result == 1) {
            shadowRepository.clear()
            response.shadows.forEach {
                shadowRepository.save(it.toEntity())
            }
        }
    }
}
