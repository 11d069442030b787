/*
 * Writes the terms-of-service timestamp and the user's acceptance of it through User on the IO
 * dispatcher, and checks acceptance by comparing the two stored values.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupTermsOfServiceRepository @Inject constructor() {
    suspend fun setUpdatedAt(updatedAt: Long) {
        withContext(Dispatchers.IO) {
            User.setLong("terms_of_service_updated_at", updatedAt)
            User.save()
        }
    }

    fun isAccepted(): Boolean {
        // Acceptance only means the two values are equal: if setUpdatedAt stores 200 while
        // accepted is 100, this returns false until accept copies 200 over.
        return User.getLong("terms_of_service_accepted_at") == User.getLong("terms_of_service_updated_at")
    }

    suspend fun accept() {
        withContext(Dispatchers.IO) {
            User.setLong("terms_of_service_accepted_at", User.getLong("terms_of_service_updated_at"))
            User.save()
        }
    }
}
