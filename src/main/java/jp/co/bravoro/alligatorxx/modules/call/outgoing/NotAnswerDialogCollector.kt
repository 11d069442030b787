/*
 * Shows the not-answered dialog when the time-out flow emits true, and closes the screen from the
 * dialog's callback.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.dialog.CallDialogs
import kotlinx.coroutines.flow.FlowCollector

// --------------------------------------------------------------------
// observeTimeOut 用コレクター
// --------------------------------------------------------------------
class NotAnswerDialogCollector(
    private val fragment: OutgoingCallFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // close is deferred to the dialog's callback rather than run directly here; false values
        // do nothing.
        if (value) CallDialogs.showNotAnswerDialog(
            fragment.childFragmentManager,
            fragment.viewLifecycleOwner
        ) { fragment.close() }
    }
}
