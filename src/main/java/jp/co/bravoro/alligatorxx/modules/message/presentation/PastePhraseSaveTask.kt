/*
 * Saves a pasted phrase as the editing draft under the view model's public key.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

internal class PastePhraseSaveTask(
    private val viewModel: MessageViewModel,
    private val phrase: String,
) {
    suspend fun save() {
        viewModel.saveEditingMessageUseCase.invoke(viewModel.publicKey, phrase)
    }
}
