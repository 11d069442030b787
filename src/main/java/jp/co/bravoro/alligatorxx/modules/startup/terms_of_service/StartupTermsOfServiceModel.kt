/*
 * Exposes the terms-of-service acceptance check and the suspending accept step, each delegated to
 * the injected repository.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service

import javax.inject.Inject

class StartupTermsOfServiceModel
@Inject
constructor(
    private val startupTermsOfServiceRepository: StartupTermsOfServiceRepository,
){
    fun isAccepted(): Boolean = startupTermsOfServiceRepository.isAccepted()
    suspend fun accept() {
        startupTermsOfServiceRepository.accept()
    }
}
