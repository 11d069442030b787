/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on the first call.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
