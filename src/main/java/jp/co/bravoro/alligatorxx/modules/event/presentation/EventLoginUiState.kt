package jp.co.bravoro.alligatorxx.modules.event.presentation

/**
 * The event's login title and message, and the passcode typed so far.
 */
data class EventLoginUiState(
    val title: String = "",
    val message: String = "",
    val passcode: String = ""
)
