/*
 * Shows a cancelable alert saying that answering a call failed, and reports its closing in two
 * ways. The first is a target fragment that implements OnDismissDialogListener, picked up in
 * onCreate. The second is the "answer_call_failure" fragment result, which
 * CallDialogs.showAnswerCallFailureDialog listens for.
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

class AnswerCallFailureDialogFragment: DialogFragment() {

    interface OnDismissDialogListener {
        /**
         * ダイアログが閉じたら呼ばれる
         */
        fun onDismiss(args: Bundle?, dialog: DialogInterface)
    }

    /**
     * This stays null unless the target fragment implements the interface. In that case only the
     * "answer_call_failure" result tells of the dismissal.
     */
    private var onDismissDialogListener: OnDismissDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listener = targetFragment
        if (listener is OnDismissDialogListener) {
            onDismissDialogListener = listener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the fragment is not attached to an activity, this throws instead of building the
        // dialog.
        val activity = activity ?: throw RuntimeException("null returned from getActivity()")
        // 着信失敗ダイアログ
        return AlertDialog.Builder(activity)
            .setMessage(R.string.call_answer_failed_alert)
            .setNeutralButton(R.string.close, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs before the configuration-change check below, so the target fragment hears of
        // every dismissal, including one caused by activity recreation.
        onDismissDialogListener?.onDismiss(arguments, dialog)
        super.onDismiss(dialog)
        // A recreation does not count as the user closing the dialog, so no result is sent then
        // and the result callback does not run for it.
        if (activity?.isChangingConfigurations == true) return
        setFragmentResult("answer_call_failure", bundleOf())
    }
}
