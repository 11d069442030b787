/*
 * Picks the popular screen's starting tab once, when the ViewModel is built, from the stored
 * country value, and publishes it as a read-only state flow. It takes no dependencies, and the
 * choice is not updated if the country changes later.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PopularViewModel @Inject constructor(

): ViewModel() {
    private val _uiState = MutableStateFlow(PopularUiState())
    val uiState: StateFlow<PopularUiState> = _uiState.asStateFlow()

    init {
        // This is the same test as LocationsPopularUserScreen uses: country 2 gives page 0
        // (INTERNATIONAL), and any other value gives page 1 (DOMESTIC).
        if (User.getInt("country") != 2) {
            _uiState.value = _uiState.value.copy(
                initialPage = PopularTab.DOMESTIC.ordinal
            )
        }else {
            _uiState.value = _uiState.value.copy(
                initialPage = PopularTab.INTERNATIONAL.ordinal
            )
        }
    }
}
