/*
 * Asks the user to grant the permissions that video calls need. It offers to open this app's page
 * in system settings or to put it off. Only the negative button reports back, as
 * "induction_video_call_permission_grant" on the parent FragmentManager. The positive button
 * instead starts settings and shows a long toast.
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
 * ビデオ通話の権限許可をユーザに促すダイアログ
 */
class InductionVideoCallPermissionGrantDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With both cancel settings off, the user can close the dialog only with its two buttons.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.induction_video_call_permit_required_message)
            .setPositiveButton(R.string.configure) { _, _ ->
                startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The "package" scheme with this app's package name selects this app's own
                        // details page in settings.
                        data = Uri.fromParts("package", activity?.packageName, null)
                    }
                )
                // No fragment result is sent on this path; the AlertDialog closes itself after the
                // button click.
                Toast.makeText(
                    activity,
                    R.string.induction_video_call_permit_required_advice,
                    Toast.LENGTH_LONG
                ).show()
            }
            .setNegativeButton(R.string.not_right_now) { _, _ ->
                parentFragmentManager.setFragmentResult(
                    "induction_video_call_permission_grant",
                    Bundle()
                )
            }
            .setCancelable(false)
            .create()
    }
}
