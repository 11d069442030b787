package jp.co.bravoro.alligatorxx.modules.call.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class OutgoingCallFailureDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.call_outgoing_call_failed_alert_title)
            .setMessage(R.string.call_outgoing_call_failed_alert_message)
            .setNeutralButton(
                R.string.close
            ) { _, _ ->
                dismiss()
            }.create()

    /**
     * The result goes out on every dismissal except a configuration change teardown, not just
     * the Close button, so a listener on
     * "outgoing_call_failure" always hears when the dialog goes away. It carries no data.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations == true) return
        setFragmentResult("outgoing_call_failure", bundleOf())
    }
}
