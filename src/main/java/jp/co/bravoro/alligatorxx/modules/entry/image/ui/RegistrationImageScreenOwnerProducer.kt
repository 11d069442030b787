/*
 * Wraps an owner-producing function, and each call runs it again with no caching of its result.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.lifecycle.ViewModelStoreOwner

class RegistrationImageScreenOwnerProducer (
    private val ownerProducer : () -> ViewModelStoreOwner
):()-> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
