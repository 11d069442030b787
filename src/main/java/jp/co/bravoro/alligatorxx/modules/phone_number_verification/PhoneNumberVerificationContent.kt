/*
 * A composable wrapper that, when invoked, emits the fragment's PhoneNumberVerificationScreen into
 * the current composition.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import androidx.compose.runtime.Composable

private class PhoneNumberVerificationContent(
    private val fragment: PhoneNumberVerificationFragment
) {
    @Composable
    operator fun invoke() {
        fragment.PhoneNumberVerificationScreen()
    }
}
