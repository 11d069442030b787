/*
 * Declares the three Retrofit POST endpoints for phone verification. All of them are suspending
 * and return the raw Response, so callers can check the HTTP status before reading the parsed
 * body. The first two send form-encoded fields and the third sends no body.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.required.RequiredResponse
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_one_time_password.SendOneTimePasswordResponse
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_phone_number.SendPhoneNumberResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IPhoneNumberVerificationApi {
  @FormUrlEncoded
  @POST("phone-numbers/otp")
  suspend fun sendPhoneNumber(
      @Field("phone_number") phoneNumber: String,
      @Field("phone_number_country") phoneNumberCountry: String
  ): Response<SendPhoneNumberResponse>

  /**
   * Sends the same number and country fields as sendPhoneNumber, plus the received code under the
   * otp field.
   */
  @FormUrlEncoded
  @POST("phone-numbers/auth")
  suspend fun sendOneTimePassword(
      @Field("phone_number") phoneNumber: String,
      @Field("phone_number_country") phoneNumberCountry: String,
      @Field("otp") oneTimePassword: String
  ): Response<SendOneTimePasswordResponse>

  @POST("phone-numbers/required")
  suspend fun required(): Response<RequiredResponse>
}
