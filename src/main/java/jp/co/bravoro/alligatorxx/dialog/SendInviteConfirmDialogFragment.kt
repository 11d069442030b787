/*
 * Shows a yes/no confirmation dialog and reports the choice through the fragment result API under
 * the key "invite_confirm". The Boolean "result" is true for yes and false for no. Only the two
 * buttons set a result, so closing the dialog another way sends nothing to a listener.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class SendInviteConfirmDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.invite_confirm_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                setFragmentResult(
                    "invite_confirm",
                    bundleOf("result" to true)
                )
                dismiss()
            }
            .setNegativeButton(R.string.no) { _, _ ->
                setFragmentResult(
                    "invite_confirm",
                    bundleOf("result" to false)
                )
                dismiss()
            }
            .create()
    }
}
