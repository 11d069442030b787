/*
 * Runs onClose first, then finishes the fragment's activity; the finish is skipped when activity
 * is null.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

internal class VersionUpDialogDismissAndFinish(
    private val onClose: () -> Unit,
    private val fragment: PhoneNumberVerificationFragment
) : () -> Unit {
    override fun invoke() {
        onClose()
        fragment.activity?.finish()
    }
}
