/*
 * Collects the view model's shouldClose flow and dismisses the fragment on each true value until
 * the flow ends or the caller is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

suspend fun startupAdvertisementFragmentObserveShouldClose(
    startupAdvertisementViewModel: StartupAdvertisementViewModel,
    fragment: StartupAdvertisementFragment
) {
    startupAdvertisementViewModel.shouldClose.collect(StartupAdvertisementFragmentShouldCloseCollector(fragment))
}
