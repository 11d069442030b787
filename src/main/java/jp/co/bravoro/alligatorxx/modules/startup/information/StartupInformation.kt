/*
 * Startup notice data, where key identifies which notice was last marked shown.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

data class StartupInformation(
    val title: String = "",
    val description: String = "",
    val key: String = "",
    val date: Long = 0L,
)
