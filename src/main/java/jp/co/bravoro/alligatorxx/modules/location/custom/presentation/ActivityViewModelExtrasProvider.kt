/*
 * Supplies CreationExtras for an activity-scoped ViewModel. A non-null result from the caller's
 * producer wins; otherwise the host activity's default extras are used.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) return extras
        }
        // Reached when no producer was given or it returned null. requireActivity throws if the
        // fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
