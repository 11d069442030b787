/*
 * Exposes the repository's paged advertisements to the UI and forwards impression and click
 * events, by advertisement id, to AdvertisementModel on viewModelScope.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel
import jp.co.bravoro.alligatorxx.modules.advertisements.AdvertisementsRepository
import jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AdvertisementsViewModel @Inject constructor(
    private val repository: AdvertisementsRepository,
    private val advertisementModel: AdvertisementModel
) :
    ViewModel() {
    /**
     * The pager is built once at construction; cachedIn shares loaded pages within viewModelScope,
     * so collecting again, e.g. after rotation, reuses them instead of starting a new load.
     */
    val advertisements: Flow<PagingData<Advertisement>> =
        repository.getAdvertisementPager().flow.cachedIn(viewModelScope)

    /**
     * The returned Job lets callers wait or cancel; clearing the ViewModel cancels it.
     */
    fun onShow(advertisement: Advertisement): Job =
        viewModelScope.launch { advertisementModel.impression(advertisement.id) }

    fun onClick(advertisement: Advertisement): Job =
        viewModelScope.launch { advertisementModel.click(advertisement.id) }
}
