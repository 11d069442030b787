/*
 * Collects the view model's shouldOpen flow and opens each emitted advertisement's URL until the
 * flow ends or the caller is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

suspend fun startupAdvertisementFragmentObserveShouldOpen(
    startupAdvertisementViewModel: StartupAdvertisementViewModel,
    fragment: StartupAdvertisementFragment
) {
    startupAdvertisementViewModel.shouldOpen.collect(StartupAdvertisementFragmentShouldOpenCollector(fragment))
}
