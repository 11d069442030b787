/*
 * Returns CreationExtras from the optional producer when it yields any, and otherwise the hosting
 * activity's defaults.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reached when the producer is null or yields null; throws if the fragment has no
        // activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
