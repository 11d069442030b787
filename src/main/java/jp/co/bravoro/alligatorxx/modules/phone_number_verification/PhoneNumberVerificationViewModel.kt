/*
 * Drives a phone-number verification screen in two steps. First, a country and number are checked
 * with libphonenumber as they are typed and then sent to the model to request a one-time password.
 * Second, the six-character code is sent along with the number and country code that were actually
 * used in the first step. All screen state is one immutable UI-state value kept in Compose state
 * and replaced through copy. Messages for the user go out through a one-slot shared flow, and
 * setNotice turns a verification status into a send-limit flag and a message.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.canopas.campose.countrypicker.model.Country
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationStatus

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PhoneNumberVerificationViewModel @Inject constructor(
    private val model: PhoneNumberVerificationModel
): ViewModel() {
    private val uiStateHolder = mutableStateOf(PhoneNumberVerificationUiState ())
    private fun setUiState(uiState: PhoneNumberVerificationUiState){
        uiStateHolder.value = uiState
    }
    val uiState
        get() = uiStateHolder.value

    /**
     * Replay 1 with an extra buffer of 1 and DROP_OLDEST means emit never suspends, and a
     * collector that subscribes late still receives the latest message.
     */
    private val _snackBarMessage = MutableSharedFlow<String>(1,1, BufferOverflow.DROP_OLDEST)
    val snackBarMessage: SharedFlow<String> = _snackBarMessage.asSharedFlow()

    val phoneNumberVerificationStatusFlow: Flow<PhoneNumberVerificationStatus>
        get() = model.phoneNumberVerificationStatusFlow

    fun submitPhoneNumber(){
        viewModelScope.launch{
            // Returns before loading is set when either the country or the number has not been
            // entered yet.
            val country = uiState.country?: return@launch
            val phoneNumber = uiState.phoneNumber?: return@launch
            setUiState(uiState.copy(isLoading = true))
            val isSuccess = model.sendPhoneNumber(phoneNumber, country.code)
            // uiState is read again after the suspending call, so fields edited while the request
            // ran are kept. Loading is cleared whether or not the request succeeded.
            setUiState(uiState.copy(isLoading = false))
            if(isSuccess){
                _snackBarMessage.emit(App.getInstance().getString(R.string.phone_number_verification_send_one_time_password))
                // The sent values are stored apart from the editable fields, so later edits to the
                // number do not change what the password is checked against.
                setUiState(uiState.copy(sentCountryCode = country.code, sentPhoneNumber = phoneNumber))
            }
        }
    }

    fun submitOneTimePassword(){
        // These values are read before launching, unlike in submitPhoneNumber. The method does
        // nothing until a number has been sent and a code has been entered.
        val countryCode = uiState.sentCountryCode?: return
        val phoneNumber = uiState.sentPhoneNumber?: return
        val oneTimePassword = uiState.oneTimePassword?: return
        viewModelScope.launch {
            setUiState(uiState.copy(isLoading = true))
            val isSuccess = model.sendOneTimePassword(
                phoneNumber = phoneNumber,
                countryCode = countryCode,
                oneTimePassword = oneTimePassword
            )
            setUiState(uiState.copy(isLoading = false))
            if(isSuccess){
                // The number is marked as authenticated in the model only when the password check
                // succeeds.
                model.savePhoneNumberAuthenticated(true)
                _snackBarMessage.emit(App.getInstance().getString(R.string.phone_number_verification_authenticated))
            }
        }
    }

    fun onChangePhoneNumber(phoneNumber: String?, country: Country?){
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // The country code is used as the default region for parsing. Input that cannot be parsed
        // throws NumberParseException and counts as invalid, as does a null number or country.
        val isPhoneNumberValid = try{
            phoneNumber != null &&  country != null
                    && phoneNumberUtil.isValidNumberForRegion(
                phoneNumberUtil.parse(phoneNumber,
                    country.code), country.code)
        }catch(e: NumberParseException){
            false
        }
        // The typed values are stored even when invalid; only the validity flag reflects the
        // check.
        setUiState(uiState.copy(phoneNumber = phoneNumber, country = country, isValidPhoneNumber = isPhoneNumberValid))
    }

    fun onChangeOneTimePassword(oneTimePassword: String?){
        // The button is enabled only after a number has been sent and the code is non-blank with
        // exactly 6 characters. For example, "12345" gives false and "123456" gives true.
        // Characters are counted, not digits.
        val isOneTimePasswordValid = uiState.sentCountryCode?.isNotBlank() == true
                && uiState.sentPhoneNumber?.isNotBlank() == true
                && oneTimePassword?.isNotBlank() == true
                && oneTimePassword.length == 6
        setUiState(uiState.copy(oneTimePassword = oneTimePassword, isSendOneTimePasswordButtonEnable = isOneTimePasswordValid))
    }

    fun openCountryPicker(){
        setUiState(uiState.copy(shouldOpenCountryPicker = true))
    }

    fun closeCountryPicker(){
        setUiState(uiState.copy(shouldOpenCountryPicker = false))
    }

    fun setOneTimePassword(oneTimePassword: String?){
        // This applies the same validity rule as onChangeOneTimePassword.
        val isOneTimePasswordValid = uiState.sentCountryCode?.isNotBlank() == true
                && uiState.sentPhoneNumber?.isNotBlank() == true
                && oneTimePassword?.isNotBlank() == true
                && oneTimePassword.length == 6
        setUiState(uiState.copy(oneTimePassword = oneTimePassword, isSendOneTimePasswordButtonEnable = isOneTimePasswordValid))
    }

    suspend fun setNotice(state: PhoneNumberVerificationStatus){
        // The send-limit notice is shown only for SEND_LIMIT and is cleared by any other status.
        setUiState(uiState.copy(shouldShowSendLimitNotice = state == PhoneNumberVerificationStatus.SEND_LIMIT))
        when(state){
            PhoneNumberVerificationStatus.FAILURE -> {
                _snackBarMessage.emit(App.getInstance().getString(R.string.request_failure_message))
            }
            PhoneNumberVerificationStatus.NOT_FOUND -> {
                _snackBarMessage.emit(App.getInstance().getString(R.string.phone_number_verification_error_authentication_failed))
            }
            PhoneNumberVerificationStatus.OPTED_OUT -> {
                _snackBarMessage.emit(App.getInstance().getString(R.string.phone_number_verification_error_opted_out))
            }
            PhoneNumberVerificationStatus.TIME_LIMIT -> {
                _snackBarMessage.emit(App.getInstance().getString(R.string.phone_number_verification_error_expired_one_time_password))
            }
            PhoneNumberVerificationStatus.BANNED -> {
                _snackBarMessage.emit(App.getInstance().getString(R.string.phone_number_banned))
            }
            else -> {
            }
        }
    }
}
