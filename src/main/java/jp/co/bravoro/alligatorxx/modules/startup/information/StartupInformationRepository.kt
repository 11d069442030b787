/*
 * Loads the startup notice and reads or saves the last seen key through User, switching each call
 * to Dispatchers.IO so storage access runs off the caller's thread.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import jp.co.bravoro.alligatorxx.common.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupInformationRepository @Inject constructor() {
    suspend fun get(): StartupInformation = withContext(Dispatchers.IO) {
        // A missing stored object yields a default notice with empty fields.
        User.getObject("initial_information", StartupInformation::class.java) ?: StartupInformation()
    }

    suspend fun getKey(): String = withContext(Dispatchers.IO) {
        User.getString("information_key", "")
    }

    suspend fun saveKey(key: String): Unit = withContext(Dispatchers.IO) {
        User.setString("information_key", key)
        User.save()
    }
}
