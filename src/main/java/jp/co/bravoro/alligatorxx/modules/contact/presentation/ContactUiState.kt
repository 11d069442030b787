/*
 * Immutable contact screen state; email is empty until preferences load.
 */
package jp.co.bravoro.alligatorxx.modules.contact.presentation

data class ContactUiState(
    val email: String = ""
) {
}
