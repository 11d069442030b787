/*
 * Keeps the premium expiry as epoch millis in the UserPreferences DataStore. The setters write
 * premiumLimit. isEnabled and limit read it back, either as flows that re-emit on each store
 * change or as a one-shot suspend check.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.data

import androidx.datastore.core.DataStore
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class PremiumRepository @Inject constructor(
    private val dataStore: DataStore<UserPreferences>
) {
    suspend fun setPremiumLimit(premiumLimit: Long) {
        // The copy replaces only premiumLimit and keeps every other preference as it was.
        dataStore.updateData { it.copy(premiumLimit = premiumLimit) }
    }

    /**
     * Stores the DateObject's timestamp through the Long overload.
     */
    suspend fun setPremiumLimit(premiumLimit: DateObject) =
        setPremiumLimit(premiumLimit.timestamp)

    // Premium is active while the stored limit (epoch millis) lies in the future.
    val isEnabled: Flow<Boolean> = dataStore.data.map {
        Instant.fromEpochMilliseconds(it.premiumLimit) > Clock.System.now()
    }
    /**
     * Reads the stored value once with first(), then checks it through DateObject instead of
     * comparing Instants directly.
     */
    suspend fun isEnabled(): Boolean = DateObject.from(dataStore.data.first().premiumLimit).isFuture()

    val limit: Flow<DateObject> = dataStore.data.map { DateObject.from(it.premiumLimit) }
}
