/*
 * Wraps a ViewModelStoreOwner producer, calling it afresh on each invocation without caching the
 * result.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
