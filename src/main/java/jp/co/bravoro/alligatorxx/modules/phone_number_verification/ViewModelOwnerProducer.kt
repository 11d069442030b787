/*
 * Delegates every call to ownerProducer and caches nothing, so each invoke runs ownerProducer
 * again.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
