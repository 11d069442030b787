/*
 * Holds what the license detail screen shows, defaulting to an empty name and empty lists.
 */
package jp.co.bravoro.alligatorxx.modules.license

data class LicenseDetailUiState(
    // ライセンス情報を取得したいライブラリ名
    val name: String = "",
    // SPDXライセンス情報
    val spdxLicenses: List<SpdxLicense> = emptyList(),
    // 不明なライセンス情報
    val unknownLicenses: List<UnknownLicense> = emptyList()
)
