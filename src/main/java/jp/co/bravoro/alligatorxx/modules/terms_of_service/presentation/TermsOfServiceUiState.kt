/*
 * Immutable terms-screen state; email stays empty until the view model copies one in.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation

data class TermsOfServiceUiState(
    val email: String = ""
)
