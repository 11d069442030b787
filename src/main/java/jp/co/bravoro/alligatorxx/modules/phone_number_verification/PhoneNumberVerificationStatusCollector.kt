package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every status to the fragment's view model, which turns it into a notice or a message.
 */
class PhoneNumberVerificationStatusCollector(private val fragment: PhoneNumberVerificationFragment) :
    FlowCollector<PhoneNumberVerificationStatus> {
    override suspend fun emit(value: PhoneNumberVerificationStatus) {
        fragment.phoneNumberVerificationViewModel.setNotice(value)
    }
}
