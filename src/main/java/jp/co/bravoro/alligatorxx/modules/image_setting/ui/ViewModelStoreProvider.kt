/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the owner on the first call
 * and reusing it afterwards.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
