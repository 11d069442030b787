/*
 * Shows a notice that the camera permission was not granted, and sends "denied_camera" to the
 * parent manager when its close button is pressed.
 */
package jp.co.bravoro.alligatorxx.modules.call.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

class DeniedCameraPermissionDialogFragment: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With this flag and the builder's setCancelable(false) both off, back press and outside
        // touches do nothing, so the user closes it only through the result-sending button.
        isCancelable = false
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.call_camera_permission_not_grant)
            .setMessage(R.string.call_camera_permission_not_grant_description)
            .setNeutralButton(R.string.close){ _, _ ->
                setFragmentResult("denied_camera", bundleOf())
            }
            .setCancelable(false)
            .create()
    }

}
