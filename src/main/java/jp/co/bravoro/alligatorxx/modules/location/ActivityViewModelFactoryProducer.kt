/*
 * Returns the hosting activity's default ViewModel factory, read at call time; throws while the
 * fragment has no activity.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
