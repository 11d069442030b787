/*
 * Shows the not-found-user dialog whenever the notFoundUser flow emits true, with a callback that
 * closes the fragment.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.dialog.CallDialogs
import kotlinx.coroutines.flow.FlowCollector

internal class NotFoundUserCollector(
    private val fragment: OutgoingCallFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Reading viewLifecycleOwner requires the fragment's view to exist when this runs.
            CallDialogs.showNotFoundUserDialog(
                fragment.childFragmentManager,
                fragment.viewLifecycleOwner,
            ) {
                fragment.close()
            }
        }
    }
}
