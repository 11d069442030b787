/*
 * Keeps the mask-visibility flag as a StateFlow seeded from the User store, and passes entity
 * inserts on to the Room DAO.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.database.Database
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HowlingSensitiveRepository  @Inject constructor(
    private val database: Database
) {
    /**
     * Read once at construction; it defaults to true when the key is unset.
     */
    private val _isMaskVisible = MutableStateFlow(User.getBoolean("howling_sensitive_mask", true))
    val isMaskVisible: StateFlow<Boolean> = _isMaskVisible.asStateFlow()

    fun setIsMaskVisible(isMaskVisible: Boolean) {
        // Saves the flag first, then pushes it to collectors.
        User.setBoolean("howling_sensitive_mask", isMaskVisible)
        User.save()
        _isMaskVisible.value = isMaskVisible
    }

    suspend fun insert(howlingSensitive: HowlingSensitive) {
        database.howlingSensitiveDao.insert(howlingSensitive)
    }
}
