/*
 * Unlike the Error and Result enums, these cases carry no integer value, so there is no lookup
 * from a code.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api

enum class PhoneNumberVerificationStatus {
  FAILURE,
  SUCCESS,
  NOT_FOUND,
  TIME_LIMIT,
  OPTED_OUT,
  SEND_LIMIT,
  BANNED,

  ;
}
