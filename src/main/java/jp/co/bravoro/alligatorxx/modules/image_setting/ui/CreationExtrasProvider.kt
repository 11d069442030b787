/*
 * Supplies view model CreationExtras by trying, in order, an explicit producer, the owner's
 * default extras and finally an empty set.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when the producer is absent or yields null.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
