/*
 * Asks the user to grant the permissions that voice calls need. It offers to open this app's page
 * in system settings or to put it off. Only the negative button reports back, sending
 * "induction_voice_call_permission_grant" to the parent FragmentManager, which CallDialogs listens
 * on. The positive button opens settings and shows advice in a long toast.
 */
package jp.co.bravoro.alligatorxx.modules.call.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.bravoro.alligatorxx.R

/**
 * 音声通話の権限許可をユーザに促すダイアログ
 */
class InductionVoiceCallPermissionGrantDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press and outside touches are ignored, leaving the two buttons as the user's only
        // way to close it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.induction_voice_call_permit_required_message)
            .setPositiveButton(R.string.configure) { _, _ ->
                startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // When the fragment has no activity, the labeled return leaves the click
                        // handler before settings is started or the toast is shown.
                        data = Uri.fromParts("package", activity?.packageName ?: return@setPositiveButton, null)
                    }
                )
                // This toast follows the settings launch and sends no result, so a caller's result
                // callback does not run on this path.
                Toast.makeText(
                    activity,
                    R.string.induction_voice_call_permit_required_advice,
                    Toast.LENGTH_LONG
                ).show()
            }
            .setNegativeButton(R.string.not_right_now) { dialog, _ ->
                parentFragmentManager.setFragmentResult(
                    "induction_voice_call_permission_grant",
                    Bundle()
                )
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
    }
}
