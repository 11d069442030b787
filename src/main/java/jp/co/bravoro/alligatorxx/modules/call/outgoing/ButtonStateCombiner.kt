/*
 * Packs the visibility flag, call status and busy flag into a list in a fixed order, which
 * ButtonVisibilityCollector reads back by index.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallStatus

class ButtonStateCombiner {
    suspend operator fun invoke(
        isCallVisible: Boolean,
        status: CallStatus,
        isBusy: Boolean
    ): List<Any> {
        return listOf(isCallVisible, status, isBusy)
    }
}
