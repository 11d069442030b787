/*
 * Supplies CreationExtras for a ViewModel lookup: first the given producer, then the owner's
 * default extras if it has a default factory, otherwise CreationExtras.Empty.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RegistrationImageScreenCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras{
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was given.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras        ?: CreationExtras.Empty
    }

}
