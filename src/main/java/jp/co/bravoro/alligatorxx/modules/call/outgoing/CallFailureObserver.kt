/*
 * Suspends while collecting the fragment's call-failure flow, feeding each value to
 * CallFailureCollector.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

internal class CallFailureObserver(
    private val fragment: OutgoingCallFragment,
) {
    suspend fun observe() {
        fragment.outgoingCallViewModel.callFailure.collect(CallFailureCollector(fragment))
    }
}
