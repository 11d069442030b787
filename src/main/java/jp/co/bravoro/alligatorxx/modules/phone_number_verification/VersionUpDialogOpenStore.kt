package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import android.content.Intent
import android.net.Uri

// Opens the store page, closes the dialog and finishes the hosting activity.
internal class VersionUpDialogOpenStore(
    private val fragment: PhoneNumberVerificationFragment,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // startActivity comes first because a fragment that is no longer attached throws on it.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=jp.co.bravoro.alligatorxx")))
        onClose()
        // A detached fragment has no activity, so then only the dialog closes.
        fragment.activity?.finish()
    }
}
