/*
 * Returns the fragment it was built with on every call, as a producer function.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.fragment.app.Fragment

private class RegistrationProfileScreenFragmentProducer(
  private val fragment: Fragment,
) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
