/*
 * Acts as a function that yields a ViewModelProvider.Factory. Each call resolves the store owner
 * lazily and uses that owner's default factory when it offers one, otherwise the fragment's
 * default factory.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ContactFragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when invoked, not when this provider is constructed.
        val owner = ownerLazy.value
        // Prefer the owner's default factory, falling back to the fragment's own
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
