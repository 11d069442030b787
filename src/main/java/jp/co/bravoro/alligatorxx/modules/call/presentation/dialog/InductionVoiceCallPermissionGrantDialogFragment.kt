/*
 * Asks the user to grant the voice-call permission in system settings, in a dialog that back press
 * and outside taps cannot close. Configure opens this app's details screen and shows a long advice
 * toast. Only Not right now posts a result: an empty Bundle under
 * induction_voice_call_permission_grant to the parent fragment manager, and it then closes the
 * dialog.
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

class InductionVoiceCallPermissionGrantDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        val dialog = builder.setMessage(R.string.induction_voice_call_permit_required_message)
            .setPositiveButton(R.string.configure) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // With no attached activity there is no package name or toast context, so the
                // click returns early and Settings is not opened.
                val activity = activity ?: return@setPositiveButton
                val uri = Uri.fromParts("package", activity.getPackageName(), null)
                intent.setData(uri)
                startActivity(intent)
                Toast.makeText(
                    activity,
                    R.string.induction_voice_call_permit_required_advice,
                    Toast.LENGTH_LONG
                ).show()
            }
            .setNegativeButton(R.string.not_right_now) { dialog, _ ->
                parentFragmentManager.setFragmentResult("induction_voice_call_permission_grant", Bundle())
                // Dismisses explicitly after the result is posted, so the parent's listener runs
                // before the dialog goes away.
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()

        // Set on the fragment as well as the builder, because the DialogFragment applies its own
        // cancelable flag to the dialog it hosts.
        isCancelable = false
        return dialog
    }
}
