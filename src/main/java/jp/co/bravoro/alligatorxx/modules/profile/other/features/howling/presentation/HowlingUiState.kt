/*
 * Holds immutable howling display state whose defaults are empty strings, HowlingType.DEFAULT and
 * a fresh DateObject, with isDisplayable and showMenu both false.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class HowlingUiState(
    val publicKey: String = "",
    val howlingType: HowlingType = HowlingType.DEFAULT,
    val howlingMessage: String = "",
    val howlingEndTime: DateObject = DateObject(),
    val isDisplayable: Boolean = false,
    val showMenu: Boolean = false,
)
