/*
 * Asks a yes-or-no question and posts an empty fragment result under "breeding" only when yes is
 * tapped, then dismisses.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class BreedingConfirmDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.action_breeding_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                setFragmentResult("breeding", bundleOf())
                dismiss()
            }
            .setNegativeButton(R.string.no, null)
            .create()
    }
}
