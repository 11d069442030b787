/*
 * Delegates each call to the wrapped producer without caching, so every call runs ownerProducer
 * again.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.lifecycle.ViewModelStoreOwner

private class RegistrationProfileScreenOwnerProducer(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
