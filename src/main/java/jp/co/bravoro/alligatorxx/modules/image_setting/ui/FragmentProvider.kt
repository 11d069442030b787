/*
 * Exposes a fixed Fragment as a zero-argument function, returning the same instance on every call.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
