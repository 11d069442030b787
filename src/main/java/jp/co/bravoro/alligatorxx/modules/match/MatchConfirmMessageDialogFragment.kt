/*
 * Asks the user to confirm a match action. Tapping yes posts an empty "confirm_target_match"
 * fragment result for whoever listens on that key, while no just closes the dialog.
 */
package jp.co.bravoro.alligatorxx.modules.match

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class MatchConfirmMessageDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.action_target_match_message)
            .setPositiveButton(R.string.yes) { _: DialogInterface, _: Int ->
                setFragmentResult("confirm_target_match", bundleOf())
                // Dismisses only after the result is posted, so the listener gets it before the
                // dialog goes away.
                dismiss()
            }
            .setNegativeButton(R.string.no, null)
            .create()
    }
}
