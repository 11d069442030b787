package jp.co.bravoro.alligatorxx.modules.call.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

/**
 * 着信失敗
 */
class IncomingCallFailureDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 着信失敗ダイアログ
        return AlertDialog.Builder(requireActivity())
            .setMessage(R.string.call_answer_failed_alert)
            .setNeutralButton(R.string.close) { _, _ ->
                dismiss()
            }
            .create()
    }

    /**
     * The result is sent on every user dismissal, including back press or an outside touch, since the
     * dialog can be cancelled. It is not sent only from the close button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations == true) return
        setFragmentResult("incoming_call_failure", bundleOf())
    }
}
