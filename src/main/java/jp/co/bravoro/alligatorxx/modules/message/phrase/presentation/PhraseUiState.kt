/*
 * Immutable UI state holding the create and edit flags, the chosen phrase and its editable text.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation

import androidx.compose.ui.text.input.TextFieldValue
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase

/**
 * Defaults give both flags off, no phrase and empty text.
 */
data class PhraseUiState(
    val showCreate: Boolean = false,
    val showEdit: Boolean = false,
    val phrase: Phrase? = null,
    val text : TextFieldValue = TextFieldValue(),
)
