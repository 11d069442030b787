/*
 * Tells the user that a permission is needed before photos can be posted. It offers to open this
 * app's page in system settings, while Not right now simply closes the dialog.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import jp.co.bravoro.alligatorxx.R

class InductionImagePermissionGrantDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.induction_photo_post_permit_required_title)
            setMessage(R.string.induction_photo_post_permit_required_message)
            setPositiveButton(R.string.configure) { _, _ ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                    // The "package" scheme URI built from this app's package name points
                    // ACTION_APPLICATION_DETAILS_SETTINGS at this app's own details page.
                    it.data = Uri.fromParts("package", requireContext().packageName, null)
                }.let(::startActivity)
            }
            setNegativeButton(R.string.not_right_now, null)
        }.create()
}
