package jp.co.bravoro.alligatorxx.modules.license.presentation

/**
 * All fields have defaults. Only text and license may be null.
 */
data class SpdxLicense(
    val name: String = "",
    val url: String = "",
    val text: String? = "",
    val license: io.github.usefulness.licensee.SpdxLicense? = null
)
