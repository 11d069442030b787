/*
 * Asks the user to confirm unsending a message. The positive button publishes an empty fragment
 * result under the key "delete_message", and receiving that key is the whole signal to the
 * listener. Cancel only dismisses the dialog and sends no result.
 */
package jp.co.bravoro.alligatorxx.modules.message

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class DeleteMessageConfirmDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.message_unsend_confirm_message)
            .setPositiveButton(R.string.unsend) { _, _ ->
                setFragmentResult("delete_message", bundleOf())
            }
            .setNegativeButton(
                R.string.cancel,
                null
            )
            .create()
        return dialog
    }
}
