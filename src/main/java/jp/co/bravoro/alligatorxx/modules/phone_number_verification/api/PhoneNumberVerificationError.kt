/*
 * Maps integer error codes from responses to named cases. get falls back to NONE for any unknown
 * code, so get(9) gives NONE and get(2) gives TIME_LIMIT.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api

enum class PhoneNumberVerificationError(private val value: Int) {
  NONE(0),
  NOT_FOUND(1),
  TIME_LIMIT(2),
  OPTED_OUT(3),
  SEND_LIMIT(4),
  BANNED(5),

  ;
  companion object {
    fun get(value: Int): PhoneNumberVerificationError {
      return values().firstOrNull { it.value == value } ?: NONE
    }
  }
}
