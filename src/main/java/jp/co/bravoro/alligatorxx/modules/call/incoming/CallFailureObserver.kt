/*
 * Collects the view model's call failure flow into a CallFailureCollector, suspending while
 * collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

internal class CallFailureObserver(private val fragment: IncomingCallFragment) {
  suspend fun collect() {
    fragment.incomingCallViewModel.callFailure.collect(CallFailureCollector(fragment))
  }
}
