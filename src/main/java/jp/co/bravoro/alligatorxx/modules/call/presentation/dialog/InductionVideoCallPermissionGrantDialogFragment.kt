/*
 * Asks the user to grant the video-call permission in system settings, in a dialog that back press
 * and outside taps cannot close. Configure opens this app's details screen and shows a long advice
 * toast. Only Not right now posts a result: an empty Bundle under
 * induction_video_call_permission_grant to the parent fragment manager, for a listener registered
 * there.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.bravoro.alligatorxx.R

class InductionVideoCallPermissionGrantDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        val dialog = builder.setMessage(R.string.induction_video_call_permit_required_message)
            .setPositiveButton(R.string.configure) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package scheme URI points the settings screen at this app's own entry rather
                // than a list of apps.
                val uri = Uri.fromParts("package", activity?.packageName, null)
                intent.data = uri
                startActivity(intent)
                Toast.makeText(
                    activity,
                    R.string.induction_video_call_permit_required_advice,
                    Toast.LENGTH_LONG
                ).show()
            }
            .setNegativeButton(R.string.not_right_now) { _, _ ->
                parentFragmentManager.setFragmentResult("induction_video_call_permission_grant", Bundle())
            }
            .setCancelable(false)
            .show()

        // Set on the fragment as well as the builder, because the DialogFragment applies its own
        // cancelable flag to the dialog it hosts.
        isCancelable = false
        return dialog
    }
}
