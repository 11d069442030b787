/*
 * Immutable state for a phone-number verification screen: country, number, one-time password,
 * validation and button flags, and the code and number last sent.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import com.canopas.campose.countrypicker.countryList
import com.canopas.campose.countrypicker.model.Country
import jp.co.bravoro.alligatorxx.App

/**
 * The default country is looked up each time the constructor is called without one, so App must
 * already be initialised; it falls back to null if no entry has code "JP".
 */
data class PhoneNumberVerificationUiState(
    val isLoading: Boolean = false,
    val country: Country? = countryList(App.getInstance().applicationContext).firstOrNull { it.code == "JP" },
    val phoneNumber: String? = null,
    val oneTimePassword: String? = null,
    val isValidPhoneNumber: Boolean = true,
    val sentCountryCode: String? = null,
    val sentPhoneNumber: String? = null,
    val isSendOneTimePasswordButtonEnable: Boolean = false,
    val shouldShowSendLimitNotice: Boolean = false,
    val shouldOpenCountryPicker: Boolean = false,
)
