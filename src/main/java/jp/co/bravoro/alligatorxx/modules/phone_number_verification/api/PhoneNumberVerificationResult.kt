/*
 * get returns SUCCESS only for 1. Any other value, including BaseResponse's default of -1 or 0,
 * gives FAILURE.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api

enum class PhoneNumberVerificationResult(private val value: Int) {
  FAILURE(-1),
  SUCCESS(1),

  ;
  companion object {
    fun get(value: Int): PhoneNumberVerificationResult {
      return values().firstOrNull { it.value == value } ?: FAILURE
    }
  }
}
