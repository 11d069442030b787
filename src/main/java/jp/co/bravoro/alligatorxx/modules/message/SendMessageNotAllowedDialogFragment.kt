package jp.co.bravoro.alligatorxx.modules.message

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.bravoro.alligatorxx.R

class SendMessageNotAllowedDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The DialogFragment shows this dialog. The neutral button has no listener, so it only
        // dismisses.
        val dialog = AlertDialog.Builder(requireActivity())
            .setMessage(R.string.send_message_not_allowed)
            .setNeutralButton(R.string.close, null)
            .create()
        return dialog
    }
}
