/*
 * Immutable state holding one email string, empty by default until replaced.
 */
package jp.co.bravoro.alligatorxx.modules.contact

data class ContactUiState(
    val email: String = ""
)
