/*
 * Shows a yes/no prompt before a talk is deleted. Only Yes reports back, by posting an empty
 * fragment result under "delete_talk_confirm".
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import jp.co.bravoro.alligatorxx.R

class DeleteTalkConfirmDialogFragment : DialogFragment() {

    /**
     * No gets a null listener, so it only dismisses the dialog and sends no result.
     * requireActivity() throws if the fragment is not attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return requireActivity().let {
            AlertDialog.Builder(it)
                .setMessage(R.string.delete_talk_confirm_message)
                .setPositiveButton(R.string.yes) { _, _ ->
                    setFragmentResult("delete_talk_confirm", bundleOf())
                }
                .setNegativeButton(R.string.no, null)
                .create()
        }
    }

}
