/*
 * Holds screen state whose email comes from stored user preferences, together with the user agent
 * text and an Accept-Language value from the web view helper. The state starts with an empty email
 * and is replaced by a copy once the preference read completes.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.user_agent.UserAgent
import jp.co.bravoro.alligatorxx.modules.webview.WebView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class NewsEnlightenmentViewModel @Inject constructor(
    userAgentUtility: UserAgent,
    private val webViewUtility: WebView,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NewsEnlightenmentUiState())
    val uiState: StateFlow<NewsEnlightenmentUiState> = _uiState.asStateFlow()
    /**
     * Captured once at construction and not observed afterwards.
     */
    val userAgent = userAgentUtility.text

    init {
        viewModelScope.launch {
            // first() takes a single emission, so later email changes are not reflected, and a
            // null email becomes an empty string.
            _uiState.value = _uiState.value.copy(
                email = userPreferencesRepository.email.first() ?: "",
            )
        }
    }

    fun getAcceptLanguage(context: Context): String {
        return webViewUtility.getAcceptLanguage(context)
    }
}
