/*
 * One help entry in the API response; module may be null.
 */
package jp.co.bravoro.alligatorxx.modules.help.api

data class Help(
    val title: String,
    val description: String,
    val module: String?,
)
