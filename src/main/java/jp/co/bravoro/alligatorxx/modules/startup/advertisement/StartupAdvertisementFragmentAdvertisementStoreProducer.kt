/*
 * Returns the ViewModelStore of whichever owner the shared Lazy holds. The first call resolves
 * that owner, and later calls reuse the same one.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the ViewModelStore of the lazily resolved owner.
class StartupAdvertisementFragmentAdvertisementStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
