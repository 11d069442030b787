/*
 * Detaches a lifecycle observer from its owner when the Compose effect that returned this result
 * leaves the composition.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observerをremoveする
 */
class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * After this, the observer gets no further lifecycle events from this owner.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
