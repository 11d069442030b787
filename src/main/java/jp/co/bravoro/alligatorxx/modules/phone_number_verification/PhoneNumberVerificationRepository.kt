/*
 * Persists the phone number authenticated flag through User.setBoolean under a fixed key.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import jp.co.bravoro.alligatorxx.common.User

class PhoneNumberVerificationRepository {
    fun savePhoneNumberAuthenticated(isAuthenticated: Boolean) {
        User.setBoolean(
            "is_phone_number_authenticated",
            isAuthenticated
        )
    }
}
