/*
 * Screen state: the artifact name and its two license lists, empty until loaded.
 */
package jp.co.bravoro.alligatorxx.modules.license.presentation

data class LicenseDetailUiState(
    val name: String = "",
    val spdxLicenses: List<SpdxLicense> = emptyList(),
    val unknownLicenses: List<UnknownLicense> = emptyList()
)
