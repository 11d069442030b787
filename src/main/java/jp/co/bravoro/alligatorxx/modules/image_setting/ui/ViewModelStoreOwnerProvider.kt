/*
 * Casts each result of an untyped producer to ViewModelStoreOwner; a result of another type throws
 * ClassCastException.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<Any>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
