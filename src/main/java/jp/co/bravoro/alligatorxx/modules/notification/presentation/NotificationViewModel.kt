/*
 * Backs the notification screen with a paged list of notifications, one UI state flow and three
 * one-shot event streams that the screen collects. The init block copies premium status, unit
 * system and user-protection flags into the state by collecting repository flows for as long as
 * the view model lives. Taps go through onClick, which reads the notification's action and then
 * opens a message, shows a premium prompt, or routes to the home or visit stream by comparing
 * public keys. Album request notify settings and hiding pushes are passed straight to their
 * services.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumApiService
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NotificationViewModel @Inject constructor(
    notificationRepository: NotificationRepository,
    private val pushNotificationModel: PushNotificationModel,
    private val albumApiService: AlbumApiService,
    private val settingRepository: SettingRepository,
    private val premiumRepository: PremiumRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    /**
     * Each update copies the current state and changes one field, so the separate collectors and
     * handlers never overwrite each other's fields.
     */
    private val _uiState: MutableStateFlow<NotificationUiState> =
        MutableStateFlow(NotificationUiState())
    val uiState: StateFlow<NotificationUiState> = _uiState.asStateFlow()

    /**
     * These streams have no replay, so an event emitted while nothing collects is lost and a late
     * collector never sees earlier events.
     */
    private val _shouldOpenMessage = MutableSharedFlow<Notification>()
    val shouldOpenMessage: SharedFlow<Notification> = _shouldOpenMessage.asSharedFlow()

    private val _visit = MutableSharedFlow<String>()
    val visit: SharedFlow<String> = _visit.asSharedFlow()

    private val _home = MutableSharedFlow<String>()
    val home: SharedFlow<String> = _home.asSharedFlow()

    /**
     * cachedIn keeps loaded pages in the view model scope, so collecting again, for example after
     * a configuration change, reuses them instead of reloading.
     */
    val notifications: Flow<PagingData<Notification>> =
        notificationRepository.pager.flow
            .cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            premiumRepository.isEnabled.collect { isPremium ->
                _uiState.value = _uiState.value.copy(isPremium = isPremium)
            }
        }
        viewModelScope.launch {
            settingRepository.unitSystem.collect { system ->
                _uiState.value = _uiState.value.copy(unitSystem = system)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { isProtected ->
                _uiState.value = _uiState.value.copy(isUserProtection = isProtected)
            }
        }
    }

    /**
     * Clearing the field to null closes the album request prompt that onNotifyIconClick opened.
     */
    fun hideAlbumRequestNotification() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(showAlbumRequestNotification = null)
    }

    /**
     * Enabling sends 1 and disabling sends 0; both suspend, so the caller chooses the scope.
     */
    suspend fun setEnableNotifyAlbumRequest() {
        albumApiService.setNotify(1)
    }

    suspend fun setDisableNotifyAlbumRequest() {
        albumApiService.setNotify(0)
    }

    fun hide(context: Context, notificationType: NotificationType, publicKey: String) =
        viewModelScope.launch {
            pushNotificationModel.hide(context, notificationType, publicKey)
        }

    /**
     * For example, a FAVORITE tap from a non-premium user only shows the premium prompt, while the
     * same tap from a premium user continues to the public key routing below.
     */
    fun onClick(notification: Notification) = viewModelScope.launch {
        val action = NotificationAction.find(notification.notification.action)
        if (action == NotificationAction.MESSAGE) {
            _shouldOpenMessage.emit(notification)
            return@launch
        }
        // Favorite notifications open the profile only for premium users
        if (action == NotificationAction.FAVORITE) {
            if (!uiState.value.isPremium) {
                _uiState.value = _uiState.value.copy(isInductionPremiumVisible = true)
                return@launch
            }
        }

        val publicKey = notification.notification.publicKey
        // first takes one snapshot of the stored preferences and suspends until it is available.
        val preferences = userPreferencesRepository.data.first()
        // A notification carrying the user's own key goes to home; any other key goes to visit.
        if (publicKey == preferences.publicKey) {
            _home.emit(publicKey)
        } else {
            _visit.emit(publicKey)
        }
    }

    /**
     * Runs on the main dispatcher to clear the flag that onClick set for non-premium favorite
     * taps.
     */
    fun dismissInductionPremium() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isInductionPremiumVisible = false)
    }

    /**
     * Stores the tapped notification so the screen can show the album request prompt until
     * hideAlbumRequestNotification clears it.
     */
    fun onNotifyIconClick(notification: Notification) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(showAlbumRequestNotification = notification)
    }

}
