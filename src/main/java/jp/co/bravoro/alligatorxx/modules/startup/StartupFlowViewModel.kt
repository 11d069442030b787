/*
 * Drives the startup sequence after login: terms of service, information, advertisement, then
 * location and push-notification permission. next() walks the steps in a fixed order. It shows the
 * first one that still applies, either by setting a flag in the ui state or by firing a one-shot
 * permission request event, and records that step as handled so later calls move past it. The hide
 * methods only clear flags, and some also persist that the step was seen, so the screen must call
 * next() again to advance. Rationale flags reported by the screen decide between an in-app
 * induction and a direct request.
 */
package jp.co.bravoro.alligatorxx.modules.startup

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.startup.advertisement.StartupAdvertisementModel
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationModel
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Progress is kept in memory only: a new instance starts from the first step again, and steps
 * already accepted or seen are skipped by asking the injected models.
 */
class StartupFlowViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appStatusModel: AppStatus,
    private val startupTermsOfServiceModel: StartupTermsOfServiceModel,
    private val startupInformationModel: StartupInformationModel,
    private val startupAdvertisementModel: StartupAdvertisementModel
    ): ViewModel() {
    private val _uiState = MutableStateFlow(StartupFlowUiState())
    val uiState: StateFlow<StartupFlowUiState> = _uiState.asStateFlow()
    /**
     * mutableMapOf keeps insertion order, so next() visits the steps in the order listed here; a
     * true value means this instance already showed or requested that step and never offers it
     * again.
     */
    private val startupFlowTypes = mutableMapOf(
        StartupFlowType.TERMS_OF_SERVICE to false,
        StartupFlowType.INFORMATION to false,
        StartupFlowType.ADVERTISEMENT to false,
        StartupFlowType.LOCATION_UPDATE to false,
        StartupFlowType.PUSH_NOTIFICATION to false,
    )

    /**
     * No replay and no buffer: an emit waits for every current collector to take the event, and
     * with no collector the event is not kept.
     */
    private val _showLocationPermissionRequest = MutableSharedFlow<Unit>()
    val showLocationPermissionRequest = _showLocationPermissionRequest.asSharedFlow()

    private val _showPushNotificationPermissionRequest = MutableSharedFlow<Unit>()
    val showPushNotificationPermissionRequest = _showPushNotificationPermissionRequest.asSharedFlow()

    /**
     * The step to show as one flow (collectStartupFlow's form): the ui state's flags, each read as
     * the step it stands for, and the two permission requests.
     */
    val startupFlowType: Flow<StartupFlowType> = merge(
        uiState.mapNotNull {
            // The first true flag wins, in step order; for example, with showInformation and
            // showAdvertisement both true, only INFORMATION is emitted. After
            // distinctUntilChanged, a change to a rationale field alone does not re-emit the
            // current step. Nulls are dropped before that check, so TERMS_OF_SERVICE, then no
            // flags, then TERMS_OF_SERVICE again yields one emission.
            when {
                it.showTermsOfService -> StartupFlowType.TERMS_OF_SERVICE
                it.showInformation -> StartupFlowType.INFORMATION
                it.showAdvertisement -> StartupFlowType.ADVERTISEMENT
                it.showLocationPermissionInduction -> StartupFlowType.LOCATION_UPDATE
                it.showPushNotificationPermissionInduction -> StartupFlowType.PUSH_NOTIFICATION
                else -> null
            }
        }.distinctUntilChanged(),
        showLocationPermissionRequest.map { StartupFlowType.LOCATION_UPDATE },
        showPushNotificationPermissionRequest.map { StartupFlowType.PUSH_NOTIFICATION },
    )
    /**
     * Read only by the login collector in init; while false, login values do not start next().
     */
    private var enabled = true
    init {
        viewModelScope.launch {
            // Each true value while enabled starts a pass of next(); a later true value runs
            // next() again and moves past steps already handled.
            appStatusModel.isLogin.collect {
                if (it && enabled) {
                    next()
                }
            }
        }
    }

    /**
     * The assignment runs inside a launched coroutine, so the new value holds only once that
     * coroutine runs.
     */
    fun setEnabled(enabled: Boolean) = viewModelScope.launch {
        this@StartupFlowViewModel.enabled = enabled
    }

    /**
     * Example: with terms not yet accepted, a pass sets showTermsOfService = true and stops; the
     * next call skips that step as handled and checks information. A step whose model says nothing
     * is needed stays unmarked and the loop goes on, so it is checked again on later calls.
     */
    fun next() = viewModelScope.launch {
        for (flow in startupFlowTypes) {
            // 利用規約の処理
            if (flow.key == StartupFlowType.TERMS_OF_SERVICE && !flow.value) {
                if (!startupTermsOfServiceModel.isAccepted()) {
                    _uiState.value = _uiState.value.copy(showTermsOfService = true)
                    startupFlowTypes[StartupFlowType.TERMS_OF_SERVICE] = true
                    break
                }
            }

            // インフォメーションの処理
            if (flow.key == StartupFlowType.INFORMATION && !flow.value) {
                if (!startupInformationModel.isShown()) {
                    _uiState.value = _uiState.value.copy(showInformation = true)
                    startupFlowTypes[StartupFlowType.INFORMATION] = true
                    break
                }
            }

            // 広告の処理
            if (flow.key == StartupFlowType.ADVERTISEMENT && !flow.value) {
                 if (startupAdvertisementModel.isShouldShow()) {
                     _uiState.value = _uiState.value.copy(showAdvertisement = true)
                     startupFlowTypes[StartupFlowType.ADVERTISEMENT] = true
                     break
                 }
            }

            // 位置情報更新の処理
            if (flow.key == StartupFlowType.LOCATION_UPDATE && !flow.value) {
                val checkFineLocationPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val checkCoarseLocationPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                // Either granted location permission is enough; the step is marked and the same
                // pass goes on to push notification.
                if (checkFineLocationPermission || checkCoarseLocationPermission) {
                    startupFlowTypes[StartupFlowType.LOCATION_UPDATE] = true
                } else {
                    // If the screen reported that a rationale should be shown for either location
                    // permission, the induction screen is used instead of a direct request event.
                    if (_uiState.value.fineLocationRationale || _uiState.value.coarseLocationRationale) {
                        _uiState.value = _uiState.value.copy(showLocationPermissionInduction = true)
                        startupFlowTypes[StartupFlowType.LOCATION_UPDATE] = true
                        break
                    } else {
                        // emit suspends until the collectors take the event, so the step is marked
                        // only after delivery.
                        _showLocationPermissionRequest.emit(Unit)
                        startupFlowTypes[StartupFlowType.LOCATION_UPDATE] = true
                        break
                    }
                }
            }

            // プッシュ通知更新の処理
            if (flow.key == StartupFlowType.PUSH_NOTIFICATION && !flow.value) {
                // Android 13 (API level 33)以降のみ権限をリクエスト
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Below API 33 there is no runtime notification permission to request, so the
                    // step counts as done.
                    startupFlowTypes[StartupFlowType.PUSH_NOTIFICATION] = true
                    break
                }
                
                val hasPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                
                if (hasPermission) {
                    startupFlowTypes[StartupFlowType.PUSH_NOTIFICATION] = true
                } else {
                    // Same choice as for location: a reported rationale leads to the induction
                    // screen, otherwise a request event is emitted.
                    if (_uiState.value.pushNotificationRationale) {
                        _uiState.value = _uiState.value.copy(showPushNotificationPermissionInduction = true)
                        startupFlowTypes[StartupFlowType.PUSH_NOTIFICATION] = true
                        break
                    } else {
                        _showPushNotificationPermissionRequest.emit(Unit)
                        startupFlowTypes[StartupFlowType.PUSH_NOTIFICATION] = true
                        break
                    }
                }
            }
        }
    }
    /**
     * Stored for next(): the screen must set these before next() reaches the location step, or the
     * direct request path is taken.
     */
    fun setFineLocationRationale(shouldShowRequestPermissionRationale: Boolean) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(fineLocationRationale = shouldShowRequestPermissionRationale)
    }
    fun setCoarseLocationRationale(shouldShowRequestPermissionRationale: Boolean) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(coarseLocationRationale = shouldShowRequestPermissionRationale)
    }
    /**
     * Clears only the flag; the step stays marked, so next() does not offer it again.
     */
    fun hideLocationPermissionInduction() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(showLocationPermissionInduction = false)
    }
    
     /**
      * Read by next() at the push-notification step, so it must be set before that pass runs.
      */
     fun setPushNotificationRationale(shouldShowRequestPermissionRationale: Boolean) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(pushNotificationRationale = shouldShowRequestPermissionRationale)
    }
    
    fun hidePushNotificationPermissionInduction() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(showPushNotificationPermissionInduction = false)
    }
    /**
     * Persists acceptance so later instances skip this step, then clears the flag; it does not
     * call next(), so the caller has to advance the flow.
     */
    fun hideTermsOfService() = viewModelScope.launch {
        startupTermsOfServiceModel.accept()
        _uiState.value = _uiState.value.copy(showTermsOfService = false)
    }
    /**
     * Records the information as shown before clearing the flag, so isShown() lets later instances
     * skip it.
     */
    fun hideInformation() = viewModelScope.launch {
        startupInformationModel.shown()
        _uiState.value = _uiState.value.copy(showInformation = false)
    }
    /**
     * Unlike the other two hide methods, nothing is persisted here; whether a later instance shows
     * the advertisement again depends only on isShouldShow().
     */
    fun hideAdvertisement() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(showAdvertisement = false)
    }

    /**
     * The advertisement sheet (StartupAdvertisementFragment) closes: the same as hideAdvertisement().
     */
    fun closeIntro() = hideAdvertisement()

    /**
     * The advertisement step is over, so the flow goes on to its next step.
     */
    fun onAdvertisementFinished() = next()
}
