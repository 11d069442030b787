/*
 * Feeds time-out values into NotAnswerDialogCollector, suspending while collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

suspend fun OutgoingCallFragment.observeTimeOut() {
    outgoingCallViewModel.isTimeOut.collect(NotAnswerDialogCollector(this))
}
