/*
 * Suspends while the fragment's not-answer flow is collected by a NotAnswerCollector.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

internal class NotAnswerObserver(
    private val fragment: OutgoingCallFragment,
) {
    suspend fun observe() {
        fragment.outgoingCallViewModel.notAnswer.collect(NotAnswerCollector(fragment))
    }
}
