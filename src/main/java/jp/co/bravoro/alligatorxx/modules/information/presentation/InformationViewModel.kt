/*
 * Exposes the repository's paging flow, cached in viewModelScope so that recompositions and new
 * collectors reuse pages already loaded instead of restarting paging.
 */
package jp.co.bravoro.alligatorxx.modules.information.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.information.data.Information
import jp.co.bravoro.alligatorxx.modules.information.data.InformationRepository

import kotlinx.coroutines.flow.Flow

class InformationViewModel @Inject constructor(
    informationRepository: InformationRepository
): ViewModel(){
    val informations: Flow<PagingData<Information>> = informationRepository
        .get().flow.cachedIn(viewModelScope)
}
