/*
 * Wraps a fixed fragment as a function that always returns that fragment.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
