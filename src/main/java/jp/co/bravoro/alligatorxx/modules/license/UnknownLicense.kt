package jp.co.bravoro.alligatorxx.modules.license

data class UnknownLicense(
    val name: String = "", // The name of the license
    val url: String = "", // The url for the license
    val text: String? = "",
    val license: io.github.usefulness.licensee.UnknownLicense? = null
)
