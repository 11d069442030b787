/*
 * Forwards each call unchanged to the injected Retrofit interface. Responses and any thrown
 * exceptions reach the caller exactly as Retrofit produces them, because nothing here catches or
 * reshapes them.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.required.RequiredResponse
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_one_time_password.SendOneTimePasswordResponse
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_phone_number.SendPhoneNumberResponse

import retrofit2.Response

class PhoneNumberVerificationApiService @Inject constructor(
    private val phoneNumberApi: IPhoneNumberVerificationApi
) {
  /**
   * countryCode becomes the phone_number_country form field.
   */
  suspend fun sendPhoneNumber(phoneNumber: String, countryCode: String): Response<SendPhoneNumberResponse> {
    return phoneNumberApi.sendPhoneNumber(phoneNumber, countryCode)
  }

  suspend fun sendOneTimePassword(phoneNumber: String, countryCode: String, oneTimePassword: String): Response<SendOneTimePasswordResponse> {
    return phoneNumberApi.sendOneTimePassword(phoneNumber, countryCode, oneTimePassword)
  }

  /**
   * Calls the required endpoint. The parsed body carries the required flag only when the JSON has
   * no data object.
   */
  suspend fun confirmPhoneNumberAuthenticated(): Response<RequiredResponse> {
    return phoneNumberApi.required()
  }
}
