/*
 * Shows a plain alert with the match limit message. Its close button has a null listener, so it
 * only dismisses the dialog.
 */
package jp.co.bravoro.alligatorxx.modules.match

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.bravoro.alligatorxx.R

class MatchLimitMessageDialogFragment: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.match_limit_message)
            .setPositiveButton(R.string.close, null)
            .create()
    }
}
