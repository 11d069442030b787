/*
 * Asks the user to confirm sending a location. Yes posts an empty "confirm_send_location" fragment
 * result, and No just closes the dialog.
 */
package jp.co.bravoro.alligatorxx.modules.message.location

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import jp.co.bravoro.alligatorxx.R

class SendLocationConfirmDialogFragment: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.send_location_confirm_message)
            .setPositiveButton(R.string.yes) { _, _ -> setFragmentResult("confirm_send_location", bundleOf()) }
            .setNegativeButton(R.string.no, null)
            .create()
    }
}
