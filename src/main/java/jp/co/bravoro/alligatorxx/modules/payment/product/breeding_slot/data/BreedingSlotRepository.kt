/*
 * Persists the maximum breeding-slot number in the UserPreferences DataStore, streaming it through
 * count and replacing it via setCount.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data

import androidx.datastore.core.DataStore
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BreedingSlotRepository @Inject constructor(
    private val dataStore: DataStore<UserPreferences>
) {
    val count: Flow<Int> = dataStore.data.map { it.maxBreedingSlot }

    suspend fun setCount(count: Int) {
        // updateData writes atomically, and copy keeps every other preference field unchanged.
        dataStore.updateData { it.copy(maxBreedingSlot = count) }
    }
}
