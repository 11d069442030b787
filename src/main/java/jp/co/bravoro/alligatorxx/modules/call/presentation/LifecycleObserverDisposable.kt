/*
 * Compose disposal handle that removes the given observer from the owner's lifecycle, so it stops
 * receiving lifecycle events after the effect leaves composition.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * ライフサイクルオブザーバーを解除。
 */
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
