/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept there are shared at activity
 * scope.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
