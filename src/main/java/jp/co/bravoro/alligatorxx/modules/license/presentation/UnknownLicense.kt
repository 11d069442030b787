/*
 * Holds a license's name, URL and text, plus an optional licensee UnknownLicense record.
 */
package jp.co.bravoro.alligatorxx.modules.license.presentation

data class UnknownLicense(
    val name: String = "",
    val url: String = "",
    val text: String? = "",
    val license: io.github.usefulness.licensee.UnknownLicense? = null,
)
