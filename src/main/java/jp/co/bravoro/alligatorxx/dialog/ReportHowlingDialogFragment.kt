/*
 * Collects a howling report from a spinner and a comment field in report_howling_dialog. On Yes it
 * maps the spinner position through the report_types integer array and posts that value together
 * with the comment text under "report_howling". The views are kept in local values that the Yes
 * lambda closes over, so the fragment holds no fields. No or cancel sends no result.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import jp.co.bravoro.alligatorxx.R

class ReportHowlingDialogFragment: DialogFragment() {
    /**
     * The lint check is suppressed because the view is inflated with a null parent. The
     * AlertDialog provides the container through setView.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        layoutInflater.inflate(R.layout.report_howling_dialog, null).let { view ->
            val spinner = view.findViewById<Spinner>(R.id.type)!!
            val comment = view.findViewById<EditText>(R.id.comment)!!

            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.action_report)
                setView(view)

                setPositiveButton(R.string.yes) { _, _ ->
                    val types = resources.getIntArray(R.array.report_types)

                    // Example: spinner position 0 posts types[0] as report_type. The comment is
                    // sent as typed, so it may be empty.
                    setFragmentResult(
                        "report_howling",
                        bundleOf(
                            "report_type" to types[spinner.selectedItemPosition],
                            "comment" to comment.text.toString()
                        )
                    )
                }
                setNegativeButton(R.string.no, null)
            }
        }.create()
}
