/*
 * Returns the default ViewModel factory of the fragment's host activity on each call.
 * requireActivity throws while the fragment is not attached.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
