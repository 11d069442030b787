/*
 * Builds the CreationExtras for a fragment-scoped ViewModel lookup. A supplied extras producer
 * takes priority. Otherwise the lazily resolved owner's default extras are used, or empty extras.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the explicit extras when given, otherwise the owner's default extras.
class StartupAdvertisementFragmentStartupFlowExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Falls through only when no producer was passed. The owner is then resolved from the Lazy
        // on first access.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
