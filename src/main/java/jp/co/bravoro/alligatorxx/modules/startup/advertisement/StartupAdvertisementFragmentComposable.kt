/*
 * Renders the fragment's advertisement screen and hands it the fragment's own advertisement view
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.compose.runtime.Composable

class StartupAdvertisementFragmentComposable(
    private val fragment: StartupAdvertisementFragment
) {
    @Composable
    operator fun invoke() {
        fragment.StartupAdvertisementScreen(fragment.startupAdvertisementViewModel)
    }
}
