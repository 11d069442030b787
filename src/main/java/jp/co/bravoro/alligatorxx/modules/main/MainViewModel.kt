/*
 * Main-screen view model that hands each incoming MQTT event to the message, delete-message or
 * call use case, copies premium status into its UI state, and exposes app and login state from
 * AppStatus. Both collectors start in init and run until viewModelScope is cancelled. The public
 * actions each launch a coroutine and return its Job; logout and notification fetching run on
 * Dispatchers.IO.
 */
package jp.co.bravoro.alligatorxx.modules.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call.domain.ReceiveIncomingCallMqttUseCase
import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveDeleteMessageMqttUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveMessageMqttUseCase
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.profile.home.domain.FetchNotifiesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val appStatusModel: AppStatus,
    private val premiumRepository: PremiumRepository,
    private val mqttModel: MqttModel,
    private val receiveMessageMqttUseCase: ReceiveMessageMqttUseCase,
    private val receiveDeleteMessageMqttUseCase: ReceiveDeleteMessageMqttUseCase,
    private val receiveIncomingCallMqttUseCase: ReceiveIncomingCallMqttUseCase,
    private val fetchNotifiesUseCase: FetchNotifiesUseCase
) : ViewModel() {
    /**
     * Only isPremium is written in this class; other MainUiState fields keep their defaults.
     */
    private val _uiState = MutableStateFlow(
        MainUiState()
    )
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    val appState: SharedFlow<AppState> = appStatusModel.appStatus

    private val isLogin: StateFlow<Boolean> = appStatusModel.isLogin

    private val isLogout: StateFlow<Boolean> = appStatusModel.isLogout

    init {
        viewModelScope.launch {
            // Events are handled one at a time inside collect, so a slow use case delays every
            // later event.
            mqttModel.mqtt.collect { mqtt ->
               when (mqtt) {
                   is Mqtt.Message ->  receiveMessageMqttUseCase(mqtt)
                   is Mqtt.DeleteMessage -> receiveDeleteMessageMqttUseCase(mqtt)
                   is Mqtt.Call -> receiveIncomingCallMqttUseCase(mqtt)
               }
            }
        }
        viewModelScope.launch {
            // copy keeps the other fields and replaces only isPremium with each emitted value.
            premiumRepository.isEnabled.collect { isEnabled ->
                _uiState.value = _uiState.value.copy(isPremium = isEnabled)
            }
        }
    }

    fun isLogin(): StateFlow<Boolean> {
        return isLogin
    }

    fun isLogout(): StateFlow<Boolean> {
        return isLogout
    }

    /**
     * Returns the launched Job, so callers can wait for the status change or cancel it.
     */
    fun setAppStatus(appState: AppState) = viewModelScope.launch {
        appStatusModel.setAppStatusSuspend(appState)
    }

    fun logout() = viewModelScope.launch(Dispatchers.IO) {
        appStatusModel.logout()
    }

    fun fetchNotifies() = viewModelScope.launch(Dispatchers.IO) {
        // The login state is read once when the coroutine starts; if the user is not logged in,
        // nothing is fetched and the Job completes at once.
        if (!appStatusModel.isLogin.value) return@launch
        fetchNotifiesUseCase()
    }
}
