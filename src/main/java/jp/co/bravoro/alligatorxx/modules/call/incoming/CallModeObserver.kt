/*
 * Passes each call mode update to a CallModeCollector built from the fragment.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

internal class CallModeObserver(private val fragment: IncomingCallFragment) {
  suspend fun collect() {
    fragment.incomingCallViewModel.callMode.collect(CallModeCollector(fragment))
  }
}
