/*
 * Holds the recruit screen's email, which defaults to an empty string.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit

data class AdvertiseRecruitUiState(
  val email: String ="",
)
