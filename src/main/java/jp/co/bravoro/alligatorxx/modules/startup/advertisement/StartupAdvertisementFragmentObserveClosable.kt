/*
 * Collects the view model's closable flow and applies each value to the sheet's draggability until
 * the flow ends or the caller is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

suspend fun startupAdvertisementFragmentObserveClosable(
    startupAdvertisementViewModel: StartupAdvertisementViewModel,
    fragment: StartupAdvertisementFragment
) {
    startupAdvertisementViewModel.closable.collect(StartupAdvertisementFragmentClosableCollector(fragment))
}
