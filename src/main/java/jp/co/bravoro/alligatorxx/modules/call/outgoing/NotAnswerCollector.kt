/*
 * Turns a true value from the not-answer flow into the not-answer dialog, whose supplied callback
 * closes the outgoing-call fragment; false values leave the screen unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.dialog.CallDialogs
import kotlinx.coroutines.flow.FlowCollector

internal class NotAnswerCollector(
    private val fragment: OutgoingCallFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            CallDialogs.showNotAnswerDialog(
                fragment.childFragmentManager,
                fragment.viewLifecycleOwner,
            ) {
                fragment.close()
            }
        }
    }
}
