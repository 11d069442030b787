/*
 * Immutable contact-screen state; every field defaults to an empty string.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.contact

data class NewsContactUiState(
    val email: String = "",
    val publicKey: String = "",
    val userAgent: String = ""
)
