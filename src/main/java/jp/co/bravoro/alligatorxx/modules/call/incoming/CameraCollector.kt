/*
 * Starts the view model's camera on each true value and stops it on each false value.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import kotlinx.coroutines.flow.FlowCollector

internal class CameraCollector(private val fragment: IncomingCallFragment) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) fragment.incomingCallViewModel.startCamera() else fragment.incomingCallViewModel.stopCamera()
  }
}
