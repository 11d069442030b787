/*
 * Delegates each call straight to ownerProducer and keeps no result. Repeated calls therefore
 * re-run that producer unless a Lazy wraps this object.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Resolves the ViewModelStoreOwner for the fragment's viewModels delegate.
class StartupAdvertisementFragmentStartupFlowOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
