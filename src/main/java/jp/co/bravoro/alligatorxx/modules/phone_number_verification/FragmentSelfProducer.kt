/*
 * Wraps a Fragment as a function returning that same instance on every call.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import androidx.fragment.app.Fragment

private class FragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
