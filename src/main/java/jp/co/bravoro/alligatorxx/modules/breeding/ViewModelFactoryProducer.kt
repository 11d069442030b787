/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup. It uses the lazily read owner's
 * default factory when the owner has one, and otherwise the fragment's own default factory.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }
        // This covers owners that are plain ViewModelStoreOwners with no default factory.
        return fragment.defaultViewModelProviderFactory
    }
}
