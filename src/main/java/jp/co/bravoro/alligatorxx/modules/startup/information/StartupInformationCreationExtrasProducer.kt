/*
 * Picks the CreationExtras for view model creation: the explicit producer if given, else the
 * owner's default extras, else an empty set.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class StartupInformationCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> CreationExtras {
    /**
     * The lazy owner is only resolved when no producer was supplied.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?:
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
        CreationExtras.Empty
}
