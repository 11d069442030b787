/*
 * Shows a notice that the microphone permission was not granted, and sends "denied_record_audio"
 * to the parent manager when its close button is pressed.
 */
package jp.co.bravoro.alligatorxx.modules.call.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class DeniedRecordAudioPermissionDialogFragment: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both cancel settings are off, so the dialog closes only from the button, which also
        // sends the result.
        isCancelable = false
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.call_mic_permission_not_grant)
            .setMessage(R.string.call_mic_permission_not_grant_description)
            .setNeutralButton(R.string.close){ _, _ ->
                setFragmentResult("denied_record_audio", bundleOf())
            }
            .setCancelable(false)
            .create()
    }
}
