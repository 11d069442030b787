/*
 * Chooses the view model factory: the owner's default factory when it offers one, otherwise the
 * fragment's own default factory.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class RegistrationProfileScreenFactoryProducer(
  private val fragment: Fragment,
  private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  /**
   * Reading owner.value resolves the Lazy owner if it was not resolved yet.
   */
  override fun invoke(): ViewModelProvider.Factory = (owner.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelProviderFactory
    ?: fragment.defaultViewModelProviderFactory
}
