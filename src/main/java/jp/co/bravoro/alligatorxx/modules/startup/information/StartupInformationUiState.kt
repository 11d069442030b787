/*
 * The notice fields shown on screen, without the key used for tracking.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

data class StartupInformationUiState(
    val title: String = "",
    val description: String = "",
    val date: Long = 0L,
)
