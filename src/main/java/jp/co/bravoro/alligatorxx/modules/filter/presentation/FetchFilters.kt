/*
 * Passes a call to filterApiService.get() through as an extension on FilterViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation

import jp.co.bravoro.alligatorxx.modules.filter.api.response.FiltersGetResponse

internal suspend fun FilterViewModel.fetchFilters(): FiltersGetResponse? = filterApiService.get()
