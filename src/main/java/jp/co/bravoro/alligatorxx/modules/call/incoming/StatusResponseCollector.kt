/*
 * Consumes signaling status responses without acting on them, and as an object, one shared
 * instance serves every collection.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling
import kotlinx.coroutines.flow.FlowCollector

internal object StatusResponseCollector : FlowCollector<Signaling.Response.StatusResponse> {
    override suspend fun emit(value: Signaling.Response.StatusResponse) {}
}
