/*
 * Offers to install another app from a URL passed in the arguments. Both buttons end the hosting
 * activity: No does so at once, and Install does so after starting an ACTION_VIEW intent for the
 * URL.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import jp.co.bravoro.alligatorxx.R

class InductionNewAppDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity()).apply {
            // requireArguments throws when the fragment has no arguments, so callers must supply a
            // bundle that carries "url".
            val url = requireArguments().getString("url")
            setMessage(R.string.induction_deleted_app)
            setNegativeButton(R.string.no) { _, _ ->
                requireActivity().finish()
            }
            setPositiveButton(R.string.install) { _, _ ->
                Uri.parse(url).let {
                    Intent(Intent.ACTION_VIEW, it)
                }.let(::startActivity)

                // finish runs after startActivity, so the viewer is launched before this activity
                // closes.
                requireActivity().finish()
            }
        }.create()
}
