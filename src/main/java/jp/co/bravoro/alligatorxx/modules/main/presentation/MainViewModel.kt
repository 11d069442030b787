/*
 * Connects the main screen to app-wide state: it turns app status values, login and logout
 * changes, MQTT messages and device location into UI state and one-shot events. The init block
 * starts every long-running collector in viewModelScope, so all of them stop when the ViewModel is
 * cleared. UI code observes uiState for persistent flags and collects the SharedFlows for
 * navigation events. Location flows from the fused provider through one shared stream. That stream
 * feeds both the current-location setter and a throttled stored-location update.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log

import androidx.annotation.RequiresPermission
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.analytics.Analytics
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.extensions.throttleLatest
import jp.co.bravoro.alligatorxx.modules.call.domain.ReceiveIncomingCallMqttUseCase
import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveDeleteMessageMqttUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveMessageMqttUseCase
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel
import jp.co.bravoro.alligatorxx.modules.profile.home.domain.FetchNotifiesUseCase
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.IncomingCall
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.Message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Gets its collaborators through constructor injection. Location access goes only through the
 * injected FusedLocationProviderClient, and permission checks use the application context.
 */
class MainViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val appStatusModel: AppStatus,
    private val mqttModel: MqttModel,
    private val receiveMessageMqttUseCase: ReceiveMessageMqttUseCase,
    private val receiveDeleteMessageMqttUseCase: ReceiveDeleteMessageMqttUseCase,
    private val receiveIncomingCallMqttUseCase: ReceiveIncomingCallMqttUseCase,
    private val fetchNotifiesUseCase: FetchNotifiesUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val analytics: jp.co.bravoro.alligatorxx.analytics.Analytics,
    private val locationSettingModel: LocationSettingModel,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) : ViewModel() {
    /**
     * Holds the persistent screen flags. They are changed only by copying the current value, so
     * flags set earlier, such as showVersionUp, stay set.
     */
    private val _uiState = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    /**
     * The event flows below have no replay and no buffer. An emit with no active collector is
     * dropped, and one with collectors suspends until each has taken the value.
     */
    private val _openMessage = MutableSharedFlow<Message>()
    val openMessage = _openMessage.asSharedFlow()

    private val _openCall = MutableSharedFlow<IncomingCall>()
    val openCall = _openCall.asSharedFlow()

    private val _failure = MutableSharedFlow<Unit>()
    val failure = _failure.asSharedFlow()

    private val _maintenance = MutableSharedFlow<Unit>()
    val maintenance = _maintenance.asSharedFlow()

    private val _unauthorized = MutableSharedFlow<Unit>()
    val unauthorized = _unauthorized.asSharedFlow()

    private val _imageUpload = MutableSharedFlow<Unit>()
    val imageUpload = _imageUpload.asSharedFlow()

    private val _readIntent = MutableSharedFlow<Unit>()
    val readIntent = _readIntent.asSharedFlow()

    // Location updates while logged in and a location permission is granted
    @RequiresPermission(anyOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    private val locationUpdateFlow = appStatusModel.isLogin
        .map {
            // False values pass through, so a logout cancels a running location stream
            // through flatMapLatest. Permission is checked only when isLogin emits, so a
            // permission granted later starts no updates until the next login value arrives.
            it &&
                    (
                            ActivityCompat.checkSelfPermission(
                                applicationContext,
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED ||
                                    ActivityCompat.checkSelfPermission(
                                        applicationContext,
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                    ) == PackageManager.PERMISSION_GRANTED
                            )
        }
        .flatMapLatest {
            // Returning an empty flow while logged out or without permission makes flatMapLatest
            // cancel any running callbackFlow. That cancellation triggers its awaitClose and
            // removes the location callback.
            if (!it) return@flatMapLatest emptyFlow<Location>()
            callbackFlow<Location> {
                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        val location = locationResult.lastLocation ?: return
                        Log.i(MainViewModel::class.java.simpleName, "trySend")
                        trySend(location)
                    }
                }

                // Asks for balanced-power fixes about every 60 000 ms. Updates may arrive as often
                // as every 5000 ms, but only after a move of at least 5 metres.
                val locationRequest =
                    LocationRequest.Builder(

                        Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                        60 * 1000L
                    )
                        .setMinUpdateIntervalMillis(5000L)
                        .setMinUpdateDistanceMeters(5.0F)
                        .build()

                // If the permission was revoked after the check, the exception is only logged. The
                // flow then stays open and never emits, until flatMapLatest switches it or its
                // collectors stop.
                try {
                    Log.i(MainViewModel::class.java.simpleName, "requestLocationUpdates")
                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                } catch (e: SecurityException) {
                    Log.e(MainViewModel::class.java.simpleName, "SecurityException")
                }

                // Keeps the producer alive until it is cancelled. Removing the same callback
                // instance is what stops updates, so the callback must not be recreated between
                // request and removal.
                awaitClose {
                    Log.i(MainViewModel::class.java.simpleName, "awaitClose")
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                }
            }
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    init {
        // Update ui state
        viewModelScope.launch(Dispatchers.Main) {
            appStatusModel.appStatus.collect {
                when (it) {
                    // Failure, maintenance and unauthorized are fire-and-forget events, so a
                    // screen that is not collecting at that moment misses them.
                    AppState.FAILURE -> _failure.emit(Unit)
                    AppState.MAINTENANCE -> _maintenance.emit(Unit)
                    AppState.VERSION_UP -> {
                        _uiState.value = _uiState.value.copy(
                            showVersionUp = true,
                        )
                    }
                    AppState.UNAUTHORIZED_ACCESS -> _unauthorized.emit(Unit)
                    // Both UNAUTHORIZED_ACCESS and NEED_LOGIN send the UI down the same
                    // unauthorized path.
                    AppState.NEED_LOGIN -> _unauthorized.emit(Unit)
                    AppState.NEED_IMAGE_UPLOAD -> _imageUpload.emit(Unit)
                    // Reads the URL from AppStatus.instance rather than from the injected
                    // appStatusModel. A null URL becomes an empty string.
                    AppState.INDUCTION -> _uiState.value = _uiState.value.copy(
                            showNewAppInduction = true,
                            url = AppStatus.instance.inductionUrl ?: ""
                    )
                    else -> {}
                }

                // Every collected value is followed by a reset to SUCCESS, including values that
                // fall into the else branch.
                appStatusModel.setAppStatusSuspend(AppState.SUCCESS)
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Each true value asks the UI to read its pending intent, and false values are
            // ignored. Repeated true values would each produce another readIntent event.
            appStatusModel.isLogin.collect {
                if (!it) {
                    return@collect
                } else {
                    _readIntent.emit(Unit)
                }
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            appStatusModel.isLogout.collect {
                if (!it) {
                    return@collect
                } else {
                    // User is cleared before the unauthorized event is sent, so a screen reacting
                    // to the event already sees the cleared user.
                    User.clear()
                    _unauthorized.emit(Unit)
                }
            }
        }


        // Connect to mqtt server
        viewModelScope.launch(Dispatchers.IO) {
            // Runs in its own coroutine, so a long or suspending initialize does not block the
            // collector below from subscribing to mqtt.
            mqttModel.initialize()
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Each incoming item is routed by its subtype to the matching use case on the IO
            // dispatcher. The items are handled one after another in arrival order.
            mqttModel.mqtt.collect {
                when (it) {
                    is Mqtt.Message -> receiveMessageMqttUseCase(it)
                    is Mqtt.DeleteMessage -> receiveDeleteMessageMqttUseCase(it)
                    is Mqtt.Call -> receiveIncomingCallMqttUseCase(it)
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            userPreferencesRepository.data
                .map { it.publicKey }
                .collect {
                    // Blank keys are skipped, so analytics and Crashlytics keep the last non-blank
                    // user id instead of being reset to an empty one.
                    if (it.isBlank()) return@collect

                    analytics.setUserId(it)
                    FirebaseCrashlytics.getInstance().setUserId(it)
                }
        }

        viewModelScope.launch {
            // Both location collectors subscribe to the same shared flow. One location request
            // therefore serves both, and WhileSubscribed keeps it running only while at least one
            // of them collects.
            locationUpdateFlow
                .onEach {
                    Log.i(MainViewModel::class.java.simpleName, "setCurrentLocation")
                    locationSettingModel.setCurrentLocation(
                        LatLng(
                            it.latitude,
                            it.longitude,
                        ),
                    )
                }
                .launchIn(viewModelScope)
        }
        // Uses the same shared location stream as the collector above, but throttled.
        // updateLocation takes no arguments, so the mapped LatLng is not passed on.
        viewModelScope.launch {
            // Update the stored location at most once a minute
            locationUpdateFlow
                .throttleLatest(60 * 1000L)
                .map {
                    LatLng(
                        it.latitude,
                        it.longitude,
                    )
                }
                .onEach {
                    Log.i(MainViewModel::class.java.simpleName, "updateLocation")
                    locationSettingModel.updateLocation()
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns the launched Job so a caller can wait on it or cancel it.
     */
    fun logout() = viewModelScope.launch(Dispatchers.IO) {
        appStatusModel.logout()
    }

    fun fetchNotifies() = viewModelScope.launch(Dispatchers.IO) {
        // Reads the current login value once. A logged-out state skips the fetch entirely instead
        // of waiting for a login.
        if (!appStatusModel.isLogin.value) return@launch

        fetchNotifiesUseCase()
    }

    /**
     * Returns the Job. The emit suspends until the current collectors receive the message, and it
     * is dropped if none is collecting.
     */
    fun openMessage(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        _openMessage.emit(message)
    }

    fun openCall(incomingCall: IncomingCall) = viewModelScope.launch(Dispatchers.Main) {
        _openCall.emit(incomingCall)
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the preference listener held by User once this ViewModel is no longer in use.
        User.unregisterOnSharedPreferenceChangeListener()
    }
}
