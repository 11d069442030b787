/*
 * Reports a failed request with a title and a message. Only the Close button posts an empty
 * "connection_failure" fragment result.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import jp.co.bravoro.alligatorxx.R

class ConnectionFailureDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.request_failure_title)
            setMessage(R.string.request_failure_message)
            // Dismissing the dialog with back or an outside touch posts no result, so a listener
            // waiting on this key hears nothing in that case.
            setNeutralButton(R.string.close) { _, _ ->
                setFragmentResult("connection_failure", bundleOf())
            }
        }.create()
}
