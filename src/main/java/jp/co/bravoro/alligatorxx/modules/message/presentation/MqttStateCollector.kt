/*
 * For each MQTT event, sets the new-message flag to true when the list is not at the top and false
 * when it is, then marks the talk read.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt

import kotlinx.coroutines.flow.FlowCollector

internal class MqttStateCollector(
    private val viewModel: MessageViewModel,
) : FlowCollector<Mqtt> {
    override suspend fun emit(value: Mqtt) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isNewMessageArrived = !viewModel.uiState.value.scrollPositionTop,
        )
        viewModel.markAsRead()
    }
}
