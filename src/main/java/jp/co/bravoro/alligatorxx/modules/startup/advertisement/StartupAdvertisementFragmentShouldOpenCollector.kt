/*
 * Opens the URL of each emitted advertisement through the shared helper, passing the fragment's
 * current context, which is null once the fragment is detached.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import jp.co.bravoro.alligatorxx.common.Utils
import kotlinx.coroutines.flow.FlowCollector

class StartupAdvertisementFragmentShouldOpenCollector(
    private val fragment: StartupAdvertisementFragment
): FlowCollector<StartupAdvertisement> {
    override suspend fun emit(
        value: StartupAdvertisement
    ) {
        Utils.openURL(fragment.getContext(), value.url)
    }
}
