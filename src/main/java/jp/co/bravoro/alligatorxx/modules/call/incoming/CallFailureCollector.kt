/*
 * Shows the incoming-call failure dialog on the fragment's child fragment manager when a true
 * value arrives; false is ignored.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.dialog.CallDialogs

import kotlinx.coroutines.flow.FlowCollector

internal class CallFailureCollector(private val fragment: IncomingCallFragment) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) {
      CallDialogs.showIncomingCallFailureDialog(
        fragment.childFragmentManager,
        fragment.viewLifecycleOwner,
      ) {
        // The callback given to the dialog closes the fragment.
        fragment.close()
      }
    }
  }
}
