/*
 * Controls call audio routing between the built-in speaker and earpiece on the platform
 * AudioManager, and exposes headset availability as boolean flows. Construction already routes
 * audio. init() then snapshots the earlier mode together with the current SCO and speakerphone
 * flags, and switches to communication mode. clean() writes that snapshot back, so it restores
 * nothing unless init() ran first. Headset detection uses cold flows that register broadcast
 * receivers (and, for Bluetooth, a headset profile proxy) when collected and release them in
 * onCompletion, then combines the wired and wireless results.
 */
package jp.co.bravoro.alligatorxx.modules.audio

import android.Manifest
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioManager.ACTION_HEADSET_PLUG
import android.media.AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED
import androidx.core.content.ContextCompat.registerReceiver
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.common.Utils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription

class AudioManagerWrapper @Inject constructor(
    private val audioManager: AudioManager,
) {
    /**
     * Stays null until init() runs; clean() checks it and does nothing while it is null.
     */
    private var original: Original? = null

    /**
     * Property initializers run before the init block below, so this reads the mode before
     * switchToSpeaker or switchToEarpiece changes it.
     */
    private val constructionMode = audioManager.mode

    companion object {
        private val TAG = AudioManagerWrapper::class.simpleName
    }

    /**
     * Starts false and becomes true during construction on tablets; setSpeakerphone and
     * toggleSpeakerEnabled write it afterwards.
     */
    private val _isSpeakerEnabled = MutableStateFlow(false)
    val isSpeakerEnabled = _isSpeakerEnabled.asStateFlow()

    private val _isWiredHeadsetEnabled = MutableStateFlow(false)
    val isWiredHeadsetEnabled = _isWiredHeadsetEnabled.asStateFlow()

    private val _isWirelessHeadsetEnabled = MutableStateFlow(false)
    val isWirelessHeadsetEnabled = _isWirelessHeadsetEnabled.asStateFlow()

    private val _isMicrophoneEnabled = MutableStateFlow(false)
    val isMicrophoneEnabled = _isMicrophoneEnabled.asStateFlow()

    /**
     * Routing is applied at construction; the mode from before it is kept in constructionMode,
     * which init() saves.
     */
    init {
        // Tablets start on the speaker, and every other device starts on the earpiece.
        if (Utils.isTablet()) {
            _isSpeakerEnabled.value = true
        }

        if (_isSpeakerEnabled.value) {
            switchToSpeaker()
        } else {
            switchToEarpiece()
        }
    }

    fun init() {
        // The SCO and speakerphone flags are read now, after construction-time routing, while the
        // mode comes from the value captured at construction.
        original = Original(
            mode = constructionMode,
            isBluetoothScoOn = audioManager.isBluetoothScoOn,
            isSpeakerphoneOn = audioManager.isSpeakerphoneOn
        )
        // Set after the snapshot so the snapshot keeps the previous mode rather than this one.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Runs on the IO dispatcher and suspends while the flow is collected; the collect lambda
     * unregisters the receiver whenever an item reaches it.
     */
    suspend fun observeConnectivity() = withContext(IO) {
        val broadcastReceiver = ConnectivityBroadcastReceiver(audioManager)

        callbackFlow<Unit> {
            val intentFilter = IntentFilter().apply {
                addAction(AudioManager.ACTION_HEADSET_PLUG)
                addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
            }
            val task = launch {
                // The receiver is registered from a child coroutine launched in the producer
                // scope, with the exported flag, unlike the headset flows below.
                registerReceiver(
                    App.getInstance().applicationContext,
                    broadcastReceiver,
                    intentFilter,
                    ContextCompat.RECEIVER_EXPORTED
                )
                awaitClose { }
            }
            if ((!task.isActive && !task.isCompleted && !task.isCancelled) || task.isCompleted) {
                task.start()
            }
        }.collect {
            App.getInstance().applicationContext.unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Emits true when either source is true, e.g. wired false and wireless true gives true. Each
     * call builds new state flows and receivers, so callers do not share registrations.
     */
    fun isHeadsetConnected(): Flow<Boolean> = combine(
        isWiredHeadsetConnected(),
        isWirelessHeadsetConnected()
    ) { wired, wireless -> wired || wireless }

    /**
     * Starts false and changes only through WiredMonitorHeadsetReceiver, which is handed this
     * state flow. ACTION_HEADSET_PLUG is a sticky broadcast, so registering usually delivers the
     * last plug state at once.
     */
    private fun isWiredHeadsetConnected() = MutableStateFlow(false).run {
        val monitorHeadsetReceiver = WiredMonitorHeadsetReceiver(this)

        onSubscription {
            val intentFilter = IntentFilter().apply {
                addAction(ACTION_HEADSET_PLUG)
                addAction(ACTION_SCO_AUDIO_STATE_UPDATED)
            }

            registerReceiver(
                App.getInstance().applicationContext,
                monitorHeadsetReceiver,
                intentFilter,
                RECEIVER_NOT_EXPORTED
            )
        }.onCompletion {
            // Runs when collection ends, including on cancellation, pairing the registration made
            // in onSubscription.
            App.getInstance().applicationContext.unregisterReceiver(monitorHeadsetReceiver)
        }
    }

    /**
     * True only when both sources agree: a connected device on the headset profile and a true
     * value from the broadcast monitor.
     */
    private fun isWirelessHeadsetConnected(): Flow<Boolean> = combine(
        hasBluetoothHeadset(),
        isBluetoothHeadsetConnected()
    ) { hasBluetoothHeadset, isConnected -> hasBluetoothHeadset && isConnected }

    /**
     * Reports whether the HEADSET profile proxy lists any connected device. The value is first
     * read when the proxy connects and is refreshed on each connection state broadcast.
     */
    private fun hasBluetoothHeadset() = MutableStateFlow(false).run {
        var proxy: BluetoothProfile? = null
        val bluetoothManager =
            App.getInstance().applicationContext.getSystemService(
                Context.BLUETOOTH_SERVICE
            ) as BluetoothManager
        val connectionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts that arrive before the proxy connects are ignored; the value is then
                // set in onServiceConnected instead.
                val current = proxy ?: return
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                this@run.value = current.connectedDevices.isNotEmpty()
            }
        }

        var receiverRegistered = false

        onSubscription {
            registerReceiver(
                App.getInstance().applicationContext,
                connectionReceiver,
                IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED),
                RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
            // Without BLUETOOTH_CONNECT the receiver stays registered but no proxy is requested,
            // so proxy stays null and the value stays false.
            if (ActivityCompat.checkSelfPermission(
                    App.getInstance().applicationContext,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return@onSubscription
            }
            bluetoothManager.adapter.getProfileProxy(
                App.getInstance().applicationContext,
                object : BluetoothProfile.ServiceListener {
                    override fun onServiceConnected(profile: Int, bluetoothProfileProxy: BluetoothProfile) {
                        // The listener may be told about other profiles, and those are skipped.
                        if (profile != BluetoothProfile.HEADSET) return
                        if (ActivityCompat.checkSelfPermission(
                                App.getInstance().applicationContext,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                        proxy = bluetoothProfileProxy
                        // Connected devices are read when the proxy connects and again on
                        // each headset connection state change.
                        this@run.value = bluetoothProfileProxy.connectedDevices.isNotEmpty()
                    }

                    override fun onServiceDisconnected(profile: Int) {
                        if (profile != BluetoothProfile.HEADSET) return
                        // Losing the headset service reports no headset. The stale proxy is kept
                        // and is still closed in onCompletion.
                        this@run.value = false
                    }
                },
                BluetoothProfile.HEADSET
            )
        }.onCompletion {
            if (receiverRegistered) {
                App.getInstance().applicationContext.unregisterReceiver(connectionReceiver)
            }
            // If the proxy never connected, proxy is still null when it is passed here.
            bluetoothManager.adapter?.closeProfileProxy(BluetoothProfile.HEADSET, proxy)
        }
    }

    private fun isBluetoothHeadsetConnected() = MutableStateFlow(false).run {
        val monitorHeadsetReceiver = BluetoothMonitorHeadsetReceiver(this)

        // Tracks whether registerReceiver has run, so unregisterReceiver runs only for a
        // receiver that was registered; unregistering one that never was throws
        // IllegalArgumentException.
        var registered = false
        onSubscription {
            val intentFilter = IntentFilter().apply {
                addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
            }
            registerReceiver(
                App.getInstance().applicationContext,
                monitorHeadsetReceiver,
                intentFilter,
                RECEIVER_NOT_EXPORTED
            )
            registered = true
        }.onCompletion {
            if (registered) {
                App.getInstance().applicationContext.unregisterReceiver(monitorHeadsetReceiver)
            }
        }
    }

    fun setSpeakerphone(on: Boolean) {
        // The flag is set before routing changes, unlike toggleSpeakerEnabled, which emits
        // afterwards.
        _isSpeakerEnabled.value = on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Use audioManager.setCommunicationDevice() instead
            if (on) {
                audioManager.availableCommunicationDevices.firstOrNull {
                    it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                }?.let {
                    audioManager.setCommunicationDevice(it)
                }
            } else {
                // Turning the speaker off on S and later only sets MODE_NORMAL; the communication
                // device chosen earlier is left in place.
                audioManager.mode = AudioManager.MODE_NORMAL
            }
        } else {
            audioManager.isSpeakerphoneOn = on
        }
    }

    suspend fun toggleSpeakerEnabled() {
        // Flips the current flag, e.g. false becomes true and routes to the speaker.
        val isEnabled = !_isSpeakerEnabled.value
        if (isEnabled) {
            switchToSpeaker()
        } else {
            switchToEarpiece()
        }
        // Emitting on a MutableStateFlow does not suspend, and it happens only after routing, so
        // observers see the new value once audio has moved.
        _isSpeakerEnabled.emit(isEnabled)
    }

    private fun switchToEarpiece() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // If no earpiece is listed, for example on a device without one, the communication
            // device is unchanged but the mode below is still set.
            audioManager.availableCommunicationDevices.firstOrNull {
                it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
            }?.let {
                audioManager.setCommunicationDevice(it)
            }
        } else {
            audioManager.isSpeakerphoneOn = false
        }
        // The earpiece path ends in communication mode, while the speaker path ends in
        // MODE_NORMAL.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    private fun switchToSpeaker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.availableCommunicationDevices.firstOrNull {
                it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            }?.let {
                audioManager.setCommunicationDevice(it)
            }
        } else {
            audioManager.isSpeakerphoneOn = true
        }
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    fun clean() {
        original?.let {
            audioManager.apply {
                // The SCO flag is restored before the mode, and both take the values from the
                // snapshot made by init().
                isBluetoothScoOn = it.isBluetoothScoOn
                mode = it.mode
                // On S and later the speakerphone flag is not restored, because routing there is
                // done through setCommunicationDevice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    isSpeakerphoneOn = it.isSpeakerphoneOn
                }
            }
        }
    }

    sealed class AudioManagerEvent

    /**
     * The defaults of 0 and false match MODE_NORMAL with SCO and speakerphone off; init() always
     * passes all three values explicitly.
     */
    data class Original(
        val mode: Int = 0,
        val isBluetoothScoOn: Boolean = false,
        val isSpeakerphoneOn: Boolean = false,
    )
}
