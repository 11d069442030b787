/*
 * Suspends while collecting shouldOpenLocationSearch, navigating to search with the given
 * coordinates on each emission.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

suspend fun collectShouldOpenLocationSearch(
    model: CustomLocationViewModel,
    fragment: CustomLocationFragment,
    latitude: Double,
    longitude: Double,
) {
    model.shouldOpenLocationSearch
        .collect(OpenLocationSearchCollector(fragment, latitude, longitude))
}
