/*
 * Provides the view model store of the lazily resolved owner, resolving that owner on first
 * invocation rather than at construction.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StartupInformationViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
