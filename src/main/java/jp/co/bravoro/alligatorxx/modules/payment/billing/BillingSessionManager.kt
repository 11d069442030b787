package jp.co.bravoro.alligatorxx.modules.payment.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shares one billing connection among the screens that need it. Each start() opens a session and
 * must be paired with one end(); the connection is made by the first start and closed when the
 * last session ends.
 */
@Singleton
class BillingSessionManager @Inject constructor(
    private val billingManager: BillingManager
) {
    private val lock = Any()
    private val connectMutex = Mutex()
    private var sessionCount = 0
    private var isStarted = false
    private var isConnected = false

    /**
     * Returns the billing response code of the connection: OK when it is (or already was) set up.
     */
    suspend fun start(): Int {
        synchronized(lock) { sessionCount++ }
        return connectMutex.withLock {
            if (isConnected) return@withLock BillingResponseCode.OK
            val result = billingManager.startConnection()
            synchronized(lock) {
                isStarted = true
                isConnected = result == BillingResponseCode.OK
            }
            result
        }
    }

    fun end() {
        synchronized(lock) {
            // An end without a matching start changes nothing.
            if (sessionCount == 0) return
            sessionCount--
            if (sessionCount > 0 || !isStarted) return
            isStarted = false
            isConnected = false
        }
        billingManager.endConnection()
    }
}
