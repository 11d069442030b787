/*
 * Shows a message with one close button and posts an empty fragment result under "blocked" before
 * dismissing, whether the user taps the button or cancels with back or an outside touch.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class BlockedDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.blocked_message)
            .setPositiveButton(R.string.close) { _, _ ->
                setFragmentResult("blocked", bundleOf())
                dismiss()
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Posts the same result as the button, so the listener on "blocked" hears of every way the
        // dialog closes.
        setFragmentResult("blocked", bundleOf())
        dismiss()
    }
}
