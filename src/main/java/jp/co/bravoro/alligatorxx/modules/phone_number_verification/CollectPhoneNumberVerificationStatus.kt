/*
 * Suspends the caller while collecting the view model's verification status flow, handing each
 * emitted value to a collector built around this fragment.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

suspend fun PhoneNumberVerificationFragment.collectPhoneNumberVerificationStatus() {
    phoneNumberVerificationViewModel.phoneNumberVerificationStatusFlow.collect(
        PhoneNumberVerificationStatusCollector(
            this
        )
    )
}
