/*
 * Passed to a flow's collect, it calls fragment.close() on each emission, so repeated emissions
 * close repeatedly.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import kotlinx.coroutines.flow.FlowCollector

// 値に関わらず画面を閉じる
class CloseCollector(
    private val fragment: IncomingCallFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.close()
    }
}
