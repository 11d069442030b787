/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call resolves that owner, and
 * later calls reuse it.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RegistrationImageScreenViewModelStoreProducer (
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return  ownerDelegate.value.viewModelStore
    }

}
