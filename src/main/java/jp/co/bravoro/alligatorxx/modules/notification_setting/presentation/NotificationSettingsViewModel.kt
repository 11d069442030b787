/*
 * Loads the notification settings into one state flow and saves them back to the server. At
 * creation it reads vibration from local preferences and every other field from the API; a null
 * API response leaves those fields at their defaults. Each toggle or set method changes one field
 * of the state through update. save sends all server fields to the API and, only on a result of 1,
 * stores vibration locally and emits on success. isLoaded and isLoading gate save so it runs only
 * after a full load and not while a request is running.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.notification_setting.api.NotificationSettingApiService
import jp.co.bravoro.alligatorxx.modules.notification_setting.data.NotifyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NotificationSettingsViewModel  @Inject constructor(
    private val notificationSettingApiService: NotificationSettingApiService,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel(){
    private val _uiState = MutableStateFlow(NotificationSettingUiState())
    val uiState: StateFlow<NotificationSettingUiState> = _uiState.asStateFlow()

    /**
     * With no replay buffer, an emit made while nothing is collecting is not kept for a later
     * collector.
     */
    private val _success = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = _success.asSharedFlow()

    /**
     * The IO load coroutine writes this and save reads it on Main, so Volatile makes the write
     * visible across threads. The load runs only from init, so if the response is null this stays
     * false and save returns at once for the life of this view model.
     */
    @Volatile
    private var isLoaded = false

    init {
        getNotificationSetting()
    }

    private fun getNotificationSetting(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Vibration comes from local preferences, not the API, so it is read first and applies
        // even when the server request fails.
        userPreferencesRepository.inAppVibration.first().let{ vibration ->
            _uiState.update { it.copy(vibration = vibration) }
        }

        // On a null response this returns, so the server fields keep their defaults.
        val response = notificationSettingApiService.get() ?: return@launch

        // All server fields are copied in one update, so observers see the whole response at once,
        // while vibration and isLoading keep their current values.
        _uiState.update { it.copy(
            notifyType = response.data.notifyType,
            like = response.data.settings.like,
            favorite = response.data.settings.favorite,
            breeding = response.data.settings.breeding,
            message = response.data.settings.message,
            matching = response.data.settings.matching,
            howlingAppeal = response.data.settings.howlingAppeal,
            news = response.data.settings.news,
            albumRequest = response.data.settings.albumRequest,
            albumResponse = response.data.settings.albumResponse,
            displayMessageOnPushNotification = response.data.displayMessageOnPushNotification,
            albumRequestNotify = response.data.albumRequestNotify
        ) }
        // This is set only after the state holds server values, so save never sends the default
        // state as if it were the user's settings.
        isLoaded = true
    }

    fun setNotifyType(newNotifyType: NotifyType) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(notifyType = newNotifyType) }
    }

    /**
     * Each toggle reads the current value inside update, so two quick calls flip twice, for
     * example like goes false, then true, then false.
     */
    fun toggleLike() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(like = !it.like) }
    }

    fun toggleFavorite() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(favorite = !it.favorite) }
    }

    fun toggleBreeding() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(breeding = !it.breeding) }
    }

    fun toggleMessage() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(message = !it.message) }
    }

    fun toggleMatching() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(matching = !it.matching) }
    }

    fun toggleHowlingAppeal() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(howlingAppeal = !it.howlingAppeal) }
    }

    fun toggleNews() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(news = !it.news) }
    }

    fun toggleAlbumRequest() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(albumRequest = !it.albumRequest) }

    }
    fun toggleAlbumResponse() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(albumResponse = !it.albumResponse) }
    }

    fun toggleDisplayMessageOnPushNotification() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(
            displayMessageOnPushNotification = !it.displayMessageOnPushNotification
        ) }
    }

    /**
     * Vibration is not among the API arguments in save; it is written to local preferences only
     * after a successful save.
     */
    fun toggleVibration() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(vibration = !it.vibration) }
    }

    fun toggleAlbumRequestNotification() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(albumRequestNotify = !it.albumRequestNotify) }
    }

    fun save() = viewModelScope.launch(Dispatchers.Main) {
        // The check and the assignment on the next line run on Main with no suspension between
        // them, so a second save made while a request is running returns here.
        if (_uiState.value.isLoading || !isLoaded) return@launch
        _uiState.value = _uiState.value.copy(isLoading = true)

        // The arguments go in the order that update takes them; reordering fields here would send
        // values to the wrong settings.
        val response = withContext(Dispatchers.IO) {
                notificationSettingApiService.update(
                    uiState.value.notifyType,
                    uiState.value.like,
                    uiState.value.favorite,
                    uiState.value.breeding,
                    uiState.value.message,
                    uiState.value.matching,
                    uiState.value.howlingAppeal,
                    uiState.value.news,
                    uiState.value.albumRequest,
                    uiState.value.albumResponse,
                    uiState.value.displayMessageOnPushNotification,
                    uiState.value.albumRequestNotify
                )
        }

        // On a null response only loading is cleared; nothing is emitted and vibration is not
        // stored.
        if (response == null) {
            _uiState.value = _uiState.value.copy(isLoading = false)
            return@launch
        }
        // Any other result skips this block and only clears loading below, for example a result of
        // 0 leaves the stored vibration unchanged.
        if (response.result == 1) {
            withContext(Dispatchers.IO) {
                // Vibration is read after the API call returns, so a toggle made during the
                // request is the value that gets stored.
                userPreferencesRepository.setInAppVibration(uiState.value.vibration)

            }
            // This emit comes before isLoading is cleared, so a collector that reacts here still
            // sees isLoading as true.
            _success.emit(Unit)
        }
        _uiState.value = _uiState.value.copy(isLoading = false)
    }
}
