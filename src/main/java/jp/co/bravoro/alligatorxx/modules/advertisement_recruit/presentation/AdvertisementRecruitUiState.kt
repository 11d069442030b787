/*
 * Holds the email for the recruit screen; it is empty until loaded.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation

data class AdvertisementRecruitUiState(val email: String = "")
