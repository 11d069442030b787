/*
 * Suits flows where any emission, whatever its content, means the outgoing call screen should
 * close.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import kotlinx.coroutines.flow.FlowCollector

// 値に関わらず画面を閉じる
class CloseCollector(
    private val fragment: OutgoingCallFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.close()
    }
}
