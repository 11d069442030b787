package jp.co.bravoro.alligatorxx.modules.call.outgoing

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's close events for the whole scope; the shared flow never completes.
 */
internal class OutgoingCallFragmentObserveClose(private val fragment: OutgoingCallFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.outgoingCallViewModel.close.collect {
            // onClose is read at each event; if it is null then, that event is skipped, not kept
            // for later.
            fragment.onClose?.invoke()
        }
    }
}
