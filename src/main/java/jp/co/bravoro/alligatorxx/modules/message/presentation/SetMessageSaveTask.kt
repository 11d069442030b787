/*
 * Saves typed text as the editing draft under the view model's public key.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

internal class SetMessageSaveTask(
    private val viewModel: MessageViewModel,
    private val message: String,
) {
    suspend fun save() {
        viewModel.saveEditingMessageUseCase.invoke(viewModel.publicKey, message)
    }
}
