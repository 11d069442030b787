/*
 * Supplies a ViewModelProvider.Factory as a callable. It prefers the lazily resolved owner's
 * default factory and falls back to the given fragment's default factory when the owner offers
 * none.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FavoriteFilterFragmentFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Every call reads ownerDelegate.value, so the lazy owner is resolved on first use.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
