/*
 * Shows a one-button alert with the outgoing call timeout message; any dismissal reports an empty
 * "not_answer_call" fragment result to the listener.
 */
package jp.co.bravoro.alligatorxx.modules.call.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class NotAnswerCallDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.call_outgoing_call_timeout)
            .setNeutralButton(
                R.string.close
            ) { _, _ ->
                dismiss()
            }.create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped while the activity is recreated for a configuration change, so that teardown is
        // not reported as the dialog being closed.
        if (activity?.isChangingConfigurations == true) return
        setFragmentResult("not_answer_call", bundleOf())
    }
}
