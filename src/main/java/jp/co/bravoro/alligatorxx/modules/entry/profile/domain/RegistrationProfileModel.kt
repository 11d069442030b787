/*
 * Exposes profile and registration step operations to callers. Reads and step updates go straight
 * to the local repository. A profile save goes through the API service first, and only the
 * server's reply is stored locally, not the profile that was passed in.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.entry.profile.api.RegistrationProfileApiService
import jp.co.bravoro.alligatorxx.modules.entry.profile.data.Profile
import jp.co.bravoro.alligatorxx.modules.entry.profile.data.RegistrationProfileRepository

class RegistrationProfileModel @Inject constructor(
    private val registrationProfileRepository: RegistrationProfileRepository,
    private val apiService: RegistrationProfileApiService,
) {

    suspend fun get(): Profile {
        return registrationProfileRepository.get()
    }

    suspend fun save(profile: Profile) {
        // A null reply ends the save early and leaves the stored profile as it was.
        val response = apiService.save(profile) ?: return
        val data = response.data
        registrationProfileRepository.save(data)
    }

    suspend fun getRegistrationStep(): Int {
        return registrationProfileRepository.getRegistrationStep()
    }

    suspend fun saveRegistrationStep(registrationStep: Int) {
        registrationProfileRepository.saveRegistrationStep(registrationStep)
    }
}
