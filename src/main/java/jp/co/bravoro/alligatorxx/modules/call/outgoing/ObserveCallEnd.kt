/*
 * Feeds call status into CallEndCollector, suspending while collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

suspend fun OutgoingCallFragment.observeCallEnd() {
    outgoingCallViewModel.callStatus.collect(CallEndCollector(this))
}
