/*
 * Supplies CreationExtras for creating a view model by trying three sources in order: the optional
 * producer's non-null result, then the owner's default extras, then CreationExtras.Empty.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producedExtras = extrasProducer?.invoke()
        if (producedExtras != null) {
            return producedExtras
        }
        // The lazy owner is read only on this path, after the producer has returned null or is
        // absent.
        val hasDefaultViewModelProviderFactory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
