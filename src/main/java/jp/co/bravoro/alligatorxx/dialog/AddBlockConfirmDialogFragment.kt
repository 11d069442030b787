/*
 * Asks the user to confirm a block. Yes posts an empty "block" fragment result to whatever
 * listener is registered on that key, while No just closes the dialog.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import jp.co.bravoro.alligatorxx.R

class AddBlockConfirmDialogFragment : DialogFragment() {
    /**
     * The bundle is empty because the key alone signals that the block was confirmed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.action_block_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                setFragmentResult("block", bundleOf())
            }
            .setNegativeButton(R.string.no, null)
            .create()
}
