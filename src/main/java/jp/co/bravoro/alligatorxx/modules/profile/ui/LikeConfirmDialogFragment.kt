/*
 * Confirms a like: only the yes button posts an empty result under "confirm_like" for the listener
 * on that key, then dismisses.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class LikeConfirmDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.action_like_message))
            .setPositiveButton(R.string.yes) { _, _ ->
                setFragmentResult("confirm_like", Bundle())
                dismiss()
            }
            .setNegativeButton(R.string.no, null)
            .create()
    }
}
