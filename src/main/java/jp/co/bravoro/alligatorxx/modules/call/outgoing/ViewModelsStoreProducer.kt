/*
 * Returns the view model store of the lazily resolved owner, creating that owner on first use if
 * needed.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
