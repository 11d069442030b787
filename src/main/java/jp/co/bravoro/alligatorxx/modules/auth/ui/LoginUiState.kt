/*
 * Immutable holder of a loading flag plus email and password text; defaults are false and empty
 * strings.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui

data class LoginUiState(
    val isLoading: Boolean = false,
    val email: String = "",
    val password: String = ""
)
