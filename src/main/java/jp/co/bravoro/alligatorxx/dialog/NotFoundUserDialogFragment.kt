package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import jp.co.bravoro.alligatorxx.R

class NotFoundUserDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.user_not_found_message)
            setNeutralButton(R.string.close) { _, _ ->
                dismiss()
            }
        }.create()

    /**
     * Posts "user_not_found" on every user dismissal, including back and outside touches, not just
     * Close. The listener therefore always hears of it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations == true) return
        setFragmentResult("user_not_found", bundleOf())
    }
}
