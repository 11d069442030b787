/*
 * Dismisses the fragment each time the flow emits true, while false values are ignored, so this
 * collector never reopens the sheet.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import kotlinx.coroutines.flow.FlowCollector

class StartupAdvertisementFragmentShouldCloseCollector(
    private val fragment: StartupAdvertisementFragment
): FlowCollector<Boolean> {
    override suspend fun emit(
        value: Boolean
    ) {
        if (value) {
            fragment.dismiss()
        }
    }
}
