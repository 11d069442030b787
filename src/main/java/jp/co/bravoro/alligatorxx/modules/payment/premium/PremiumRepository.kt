/*
 * Holds whether premium is enabled as a StateFlow and copies each change into Premium storage. At
 * construction it seeds the flow from Premium.isEnabled() and writes that same value back, so the
 * flow and storage start out agreeing.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import android.util.Log

import java.time.Instant

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.Premium

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PremiumRepository @Inject constructor(){

    private val _isEnabled_: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isEnabled: StateFlow<Boolean> = _isEnabled_.asStateFlow()

    init {
        Log.i(PremiumRepository::class.java.simpleName, this.toString())
        val isEnabled = Premium.isEnabled()
        _isEnabled_.value = isEnabled
        Premium.setEnable(isEnabled)
    }

    fun setEnabled(enabled: Boolean) {
        _isEnabled_.value = enabled
        Premium.setEnable(enabled)
    }

    fun setPremiumLimit(premiumLimit: Long) {
        Log.d(PremiumRepository::class.java.simpleName, premiumLimit.toString())
        Log.d(PremiumRepository::class.java.simpleName, Instant.now().toEpochMilli().toString())
        // Premium counts as enabled only when the limit, in epoch milliseconds, is strictly after
        // the current instant. A limit equal to now or already past gives false, yet that limit is
        // still stored.
        _isEnabled_.value = Instant.ofEpochMilli(premiumLimit).isAfter(Instant.now())
        Premium.setLimit(premiumLimit)
    }
}
