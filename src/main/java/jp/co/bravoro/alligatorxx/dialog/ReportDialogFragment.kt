/*
 * Collects a report made of a type chosen in a spinner and a free-text comment. On Yes it posts
 * them under "report" as "report_type" and "comment". onCreateDialog inflates report_dialog and
 * stores its spinner and edit text in fields, which the Yes handler reads later. The spinner
 * position indexes the report_types integer array, so the spinner entries and that array must keep
 * the same order and length.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import jp.co.bravoro.alligatorxx.R

class ReportDialogFragment : DialogFragment() {
    private lateinit var spinner: Spinner
    private lateinit var comment: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(activity, R.layout.report_dialog, null).apply {
            findViewById<TextView>(R.id.message)!!
                .setText(R.string.action_report_message)
            spinner = findViewById<Spinner>(R.id.type)!!
            comment = findViewById<EditText>(R.id.comment)!!
        }

        return AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.action_report)
            setView(view)
            setPositiveButton(R.string.yes) { _, _ ->
                val bundle = Bundle().also {
                    val types = resources.getIntArray(R.array.report_types)
                    // Example: spinner position 2 sends types[2]. A position past the end of the
                    // array throws.
                    it.putInt("report_type", types[spinner.selectedItemPosition])
                    it.putString("comment", comment.text.toString())
                }
                // Cancelling or pressing No posts nothing under "report".
                setFragmentResult("report", bundle)
            }
            setNegativeButton(R.string.no, null)
        }.create()
    }
}
