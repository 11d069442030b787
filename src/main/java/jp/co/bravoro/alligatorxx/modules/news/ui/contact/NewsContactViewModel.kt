/*
 * Holds the news contact screen state in a read-only flow, starting with the user-agent text and
 * filling in email and public key as the preferences repository emits them. Null emissions become
 * empty strings.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.contact

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.user_agent.UserAgent
import jp.co.bravoro.alligatorxx.modules.webview.WebView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsContactViewModel @Inject constructor(
    userAgentUtility: UserAgent,
    private val userPreferencesRepository: UserPreferencesRepository
): ViewModel() {

    private val _uiState = MutableStateFlow(NewsContactUiState(
        userAgent = userAgentUtility.text
    ))
    val uiState = _uiState.asStateFlow()
    init {
        // Each collector runs until the ViewModel is cleared and replaces only its own field, so
        // the two may update in either order.
        viewModelScope.launch {
            userPreferencesRepository.email.collect{
                _uiState.value = _uiState.value.copy(
                    email = it ?: ""
                )
            }
        }
        viewModelScope.launch {
            userPreferencesRepository.publicKey.collect{
                _uiState.value = _uiState.value.copy(
                    publicKey = it ?: ""
                )
            }
        }

    }

    /**
     * Builds a new WebView helper on every call rather than keeping one.
     */
    fun getAcceptLanguage(context: Context): String {
        return WebView().getAcceptLanguage(context)
    }
}
