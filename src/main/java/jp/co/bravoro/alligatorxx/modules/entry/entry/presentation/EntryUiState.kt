/*
 * Immutable entry form state with a loading flag, email, recaptcha token and separate visibility
 * flags for three dialogs.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.presentation

data class EntryUiState(
    val isLoading: Boolean = false,
    val email: String = "",
    val recaptchaToken: String = "",
    val showUserExisted: Boolean = false,
    val showEmailDisabled: Boolean = false,
    val showEntryCompleted: Boolean = false
)
