/*
 * Wraps a Fragment as a function that returns that same instance on every call.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.fragment.app.Fragment

class RegistrationImageScreenFragmentProducer (
    private val fragment:Fragment
):()-> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
