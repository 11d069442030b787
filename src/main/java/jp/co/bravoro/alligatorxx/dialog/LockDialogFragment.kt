/*
 * Explains a level lock. It reads the current and required levels from the arguments and shows the
 * required level together with how many levels remain.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import jp.co.bravoro.alligatorxx.R

class LockDialogFragment: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireActivity()).apply {
        val (attributeLevel, unlockLevel) = requireArguments().run {
            getInt("attribute_level") to getInt("unlock_level")
        }

        // Example: attribute_level 3 and unlock_level 5 format the message with 5 and 2. A missing
        // key reads as 0.
        setMessage(
            getString(
                R.string.level_limit_message,
                unlockLevel,
                unlockLevel - attributeLevel,
            )
        )
        setNeutralButton(R.string.close, null)
    }.create()
}
