/*
 * Returns the view model store of the Lazy owner, which is resolved here if nothing resolved it
 * earlier.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class RegistrationProfileScreenStoreProducer(
  private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
