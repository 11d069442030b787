/*
 * Exposes the repository's paged help list as one flow for the UI to collect.
 */
package jp.co.bravoro.alligatorxx.modules.help.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.help.data.Help
import jp.co.bravoro.alligatorxx.modules.help.data.HelpRepository
import kotlinx.coroutines.flow.Flow

class HelpViewModel @Inject constructor(
    helpRepository: HelpRepository
) : ViewModel() {
    /**
     * get() runs once, at construction; cachedIn keeps loaded pages in viewModelScope, so later
     * collectors reuse them rather than reloading.
     */
    val helps: Flow<PagingData<Help>> =
        helpRepository.get().flow.cachedIn(viewModelScope)

}
