/*
 * Calls the wrapped producer on every invoke, so whether the owner is reused depends on that
 * producer.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
