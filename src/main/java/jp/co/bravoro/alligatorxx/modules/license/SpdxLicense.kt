package jp.co.bravoro.alligatorxx.modules.license

/**
 * Every property has a default, so no-argument construction works.
 */
data class SpdxLicense(
    val name: String = "",
    val url: String = "",
    val text: String? = "",
    val license: io.github.usefulness.licensee.SpdxLicense? = null
)
