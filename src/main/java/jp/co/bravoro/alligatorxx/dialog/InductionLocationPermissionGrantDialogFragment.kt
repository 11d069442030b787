package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R

/**
 * Asks for the location permission that was refused before: Configure opens this app's system
 * settings page. Every way of closing posts the same empty "induction_location_permission" result,
 * so the listener only learns that the dialog finished.
 */
class InductionLocationPermissionGrantDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.get_location_permit_required_title)
            .setMessage(R.string.get_location_permit_required_message)
            .setPositiveButton(R.string.configure) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(intent)
                setFragmentResult(RESULT_KEY, bundleOf())
            }
            .setNegativeButton(R.string.not_right_now) { _, _ ->
                setFragmentResult(RESULT_KEY, bundleOf())
            }
            .create()
    }

    /**
     * Back press and outside taps call neither button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(RESULT_KEY, bundleOf())
    }

    companion object {
        const val RESULT_KEY = "induction_location_permission"
    }
}
