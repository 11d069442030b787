/*
 * Merges five view-model flows into a positional list for OutgoingCallCombinedCollector, whose
 * index casts depend on this exact order.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import kotlinx.coroutines.flow.combine

// --------------------------------------------------------------------
// combine / collect 系のアプリロジック
// --------------------------------------------------------------------

suspend fun OutgoingCallFragment.collectVideoState() {
    // combine waits for a value from every flow, then re-emits whenever any one of them changes.
    val vs = combine(
        outgoingCallViewModel.localVideoTrack,
        outgoingCallViewModel.remoteVideoTrack,
        outgoingCallViewModel.isLocalPreviewFullScreen,
        outgoingCallViewModel.cameraMode,
        outgoingCallViewModel.callStatus
    ) { local, remote, full, cameraMode, status ->
        listOf<Any?>(local, remote, full, cameraMode, status)
    }
    vs.collect(OutgoingCallCombinedCollector(this))
}
