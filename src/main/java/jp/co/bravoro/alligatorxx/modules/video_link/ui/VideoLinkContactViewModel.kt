/*
 * Hilt ViewModel for the contact screen. Its state starts with the user agent text. Two coroutines
 * in viewModelScope then collect the stored email and public key, and each writes its own field
 * into the state, turning null into an empty string. It also supplies an Accept-Language value
 * built from a Context.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui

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
import kotlinx.coroutines.launch

@HiltViewModel
class VideoLinkContactViewModel @Inject constructor(
    userAgentUtility: UserAgent,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        VideoLinkContactUiState(
            userAgent = userAgentUtility.text
        )
    )
    val uiState: StateFlow<VideoLinkContactUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, and each emission copies the
            // current state so the field written by the other collector is kept.
            userPreferencesRepository.email.collect { email ->
                _uiState.value = _uiState.value.copy(email = email ?: "")
            }
        }

        viewModelScope.launch {
            userPreferencesRepository.publicKey.collect { publicKey ->
                _uiState.value = _uiState.value.copy(publicKey = publicKey ?: "")
            }
        }
    }

    /**
     * The device's locales for the contact page's Accept-Language header.
     */
    fun getAcceptLanguage(context: Context): String {
        return WebView().getAcceptLanguage(context)
    }
}
