/*
 * Picks creation extras for the view model: the given producer first, else the owner's defaults,
 * else empty.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class RegistrationProfileScreenExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  /**
   * The Lazy owner is resolved only when extrasProducer is null.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
}
