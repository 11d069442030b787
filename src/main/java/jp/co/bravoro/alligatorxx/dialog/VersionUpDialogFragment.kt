package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.config.Config

/**
 * Tells that this version can no longer be used. Update opens the store page; both buttons finish
 * the host activity, and the dialog cannot be cancelled.
 */
class VersionUpDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireActivity())
            .setMessage(R.string.version_up_message)
            .setPositiveButton(R.string.update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Config.APPLICATION_DOWNLOAD_URL)))
                requireActivity().finish()
            }
            .setNeutralButton(R.string.close) { _, _ ->
                requireActivity().finish()
            }
            .create()
    }
}
