/*
 * Supplies CreationExtras for a ViewModel lookup: a non-null result from the given producer wins,
 * else the owner's default extras, else an empty set.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The lazy owner is resolved only when no producer result is available.
        val provider = owner.value
        return if (provider is HasDefaultViewModelProviderFactory) {
            provider.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
