/*
 * Wraps the fragment's RegistrationProfileScreen composable as an invokable object that only makes
 * that call.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.compose.runtime.Composable

private class RegistrationProfileScreenContent(
  private val fragment: RegistrationProfileFragment,
) {
  @Composable
  operator fun invoke() {
    fragment.RegistrationProfileScreen()
  }
}
