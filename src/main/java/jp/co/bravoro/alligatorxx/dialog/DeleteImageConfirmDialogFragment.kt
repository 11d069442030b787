/*
 * Confirms the deletion of an image. Yes posts "delete_image" with "result" set to true, and No
 * closes the dialog without posting anything.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import jp.co.bravoro.alligatorxx.R

class DeleteImageConfirmDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_image_confirm_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                setFragmentResult("delete_image", bundleOf("result" to true))
                // The result is posted first and the fragment is then dismissed. AlertDialog also
                // closes its own window when a button is clicked.
                dismiss()
            }.setNegativeButton(R.string.no, null)
            .create()
}
