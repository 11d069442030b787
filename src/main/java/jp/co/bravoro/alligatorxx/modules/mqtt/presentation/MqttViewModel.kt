/*
 * Hands the MqttModel's mqtt SharedFlow to observers and forwards initialize, connect and
 * disconnect to the model. Each call is launched in viewModelScope, so it is cancelled when the
 * ViewModel is cleared, and the returned Job lets callers wait for it or cancel it.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class MqttViewModel @Inject constructor(private val mqttModel: MqttModel) : ViewModel() {

    val mqtt: SharedFlow<Mqtt> = mqttModel.mqtt

    fun init(): Job = viewModelScope.launch {
        mqttModel.initialize()
    }

    fun connect(): Job = viewModelScope.launch {
        mqttModel.connect()
    }

    fun disconnect(): Job = viewModelScope.launch {
        mqttModel.disconnect()
    }
}
