/*
 * Returns the same fragment it was built with on every call.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
