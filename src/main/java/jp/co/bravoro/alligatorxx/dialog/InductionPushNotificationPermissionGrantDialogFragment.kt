/*
 * Asks the user to turn on notification permission from the system app settings. Every exit path
 * posts the same empty fragment result under "induction_post_notification_permission": configure,
 * not right now, dismiss and cancel. The listener therefore learns only that the dialog closed,
 * not which choice was made. Configure opens this app's details page before posting.
 */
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

class InductionPushNotificationPermissionGrantDialogFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // show() returns the built AlertDialog, which becomes this fragment's dialog.
    return AlertDialog.Builder(requireActivity())
        .setTitle(R.string.induction_post_notification_permit_required_title)
        .setMessage(R.string.induction_post_notification_permit_required_message)
        .setPositiveButton(R.string.configure) { _, _ ->
          val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
          // The "package" scheme with this app's package name makes the settings screen open on
          // this app.
          intent.data = Uri.fromParts("package", requireContext().packageName, null)
          startActivity(intent)
          setFragmentResult(
            "induction_post_notification_permission",
            bundleOf()
          )
        }
        .setNegativeButton(R.string.not_right_now) { _, _ ->
          setFragmentResult(
            "induction_post_notification_permission",
            bundleOf()
          )
        }
        .show()
  }

  /**
   * Posts the result, then calls the base dismiss.
   */
  override fun dismiss() {
    setFragmentResult(
      "induction_post_notification_permission",
      bundleOf()
    )
    super.dismiss()
  }

  override fun onCancel(dialog: DialogInterface) {
    setFragmentResult(
      "induction_post_notification_permission",
      bundleOf()
    )
  }
}
