/*
 * Persists the popular ticket count in the user preferences DataStore and exposes it as an
 * observable flow.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data

import androidx.datastore.core.DataStore
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PopularTicketRepository @Inject constructor(
    private val dataStore: DataStore<UserPreferences>,
) {
    /**
     * Emits the stored count on collection and again after each write through setCount.
     */
    val count: Flow<Int> = dataStore.data.map { it.popularUserTicket }

    suspend fun setCount(count: Int) {
        // The copy keeps every other preference field as it was.
        dataStore.updateData { it.copy(popularUserTicket = count) }
    }
}
