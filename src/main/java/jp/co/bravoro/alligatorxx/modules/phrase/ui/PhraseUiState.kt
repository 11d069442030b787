/*
 * Immutable screen state holding a phrase list and a selection index; updates replace the whole
 * object.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.ui

data class PhraseUiState(
    val phrases: List<String> = emptyList(),
    // -1 : 未選択
    val selection: Int = -1
)
