/*
 * Wraps an owner-producing lambda as a named function object; each call invokes the wrapped lambda
 * again.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.lifecycle.ViewModelStoreOwner

class StartupInformationOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
