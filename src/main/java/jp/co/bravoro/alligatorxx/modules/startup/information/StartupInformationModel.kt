/*
 * Decides whether the current startup notice has already been seen by comparing its key with the
 * key the repository last saved, and shown() saves that key; each call fetches the notice again.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import javax.inject.Inject

class StartupInformationModel @Inject constructor(
    private val startupInformationRepository: StartupInformationRepository,
) {

    suspend fun get(): StartupInformation = startupInformationRepository.get()

    suspend fun isShown(): Boolean {
        val information = get()
        val key = startupInformationRepository.getKey()
        return key == information.key
    }

    suspend fun shown() {
        val information = get()
        startupInformationRepository.saveKey(information.key)
    }
}
