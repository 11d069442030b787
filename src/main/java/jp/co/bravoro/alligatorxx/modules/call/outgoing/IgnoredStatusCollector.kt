/*
 * Discards every signaling status response. As a single object, the same instance can collect for
 * any view model.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling

import kotlinx.coroutines.flow.FlowCollector

object IgnoredStatusCollector : FlowCollector<Signaling.Response.StatusResponse> {
    override suspend fun emit(value: Signaling.Response.StatusResponse) {
        // Status responses are ignored.
    }
}
