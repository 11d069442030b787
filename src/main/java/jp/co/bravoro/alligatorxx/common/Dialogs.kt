/*
 * Static helpers that show the app's dialog fragments without stacking duplicates. Each dialog is
 * tagged with its class's simple name and shown only if the fragment manager holds no fragment
 * under that tag. The two permission-prompt helpers first register a fragment result listener
 * bound to the caller's lifecycle and only then show the dialog, so the caller hears when the
 * dialog reports its result. The new-app helper does the same duplicate check inline because it
 * also attaches caller-supplied arguments.
 */
package jp.co.bravoro.alligatorxx.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment
import jp.co.bravoro.alligatorxx.dialog.InductionImagePermissionGrantDialogFragment
import jp.co.bravoro.alligatorxx.dialog.InductionLocationPermissionGrantDialogFragment
import jp.co.bravoro.alligatorxx.dialog.InductionNewAppDialogFragment
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment
import jp.co.bravoro.alligatorxx.dialog.InductionPushNotificationPermissionGrantDialogFragment
import jp.co.bravoro.alligatorxx.dialog.LockDialogFragment
import jp.co.bravoro.alligatorxx.dialog.VersionUpDialogFragment

class Dialogs {
    companion object {

        @JvmStatic
        fun showInductionNewAppDialog(fragmentManager: FragmentManager, args: Bundle) {
            val tag = InductionNewAppDialogFragment::class.java.simpleName
            // If a dialog with this tag already exists, the call returns and the new args are
            // dropped, not applied to the existing dialog.
            val dialog = fragmentManager.findFragmentByTag(tag)
            if (dialog != null) {
                return
            }
            val inductionNewAppDialogFragment = InductionNewAppDialogFragment()
            // Arguments are set before show, so the dialog can read them when it is created.
            inductionNewAppDialogFragment.arguments = args
            inductionNewAppDialogFragment.show(fragmentManager, tag)
        }

        @JvmStatic
        fun showConnectionFailureDialog(fragmentManager: FragmentManager) {
            showOnce(fragmentManager, ConnectionFailureDialogFragment())
        }

        @JvmStatic
        fun showInductionImagePermissionGrantDialog(fragmentManager: FragmentManager) {
            showOnce(fragmentManager, InductionImagePermissionGrantDialogFragment())
        }

        @JvmStatic
        fun showInductionPremiumDialog(fragmentManager: FragmentManager) {
            showOnce(fragmentManager, InductionPremiumDialogFragment())
        }

        /**
         * Tells that a feature opens at unlockLevel, against the user's stored attribute_level.
         */
        @JvmStatic
        fun showFeatureLockDialog(fragmentManager: FragmentManager, unlockLevel: Int) {
            showOnce(fragmentManager, LockDialogFragment().apply {
                // Passes both the user's stored level (0 if none is stored) and the required
                // level, so the dialog can compare the two.
                arguments = bundleOf(
                    "attribute_level" to User.getInt("attribute_level", 0),
                    "unlock_level" to unlockLevel,
                )
            })
        }

        @JvmStatic
        fun showVersionUpDialog(fragmentManager: FragmentManager) {
            showOnce(fragmentManager, VersionUpDialogFragment())
        }

        /**
         * onFinished runs once the dialog is closed in any way, while lifecycleOwner is started.
         */
        @JvmStatic
        fun showInductionLocationPermissionGrantDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onFinished: () -> Unit,
        ) {
            // The listener is registered even when showOnce skips the show. A later call for the
            // same key replaces the earlier listener, so only the latest onFinished runs.
            fragmentManager.setFragmentResultListener(
                InductionLocationPermissionGrantDialogFragment.RESULT_KEY,
                lifecycleOwner,
            ) { _, _ -> onFinished() }
            showOnce(fragmentManager, InductionLocationPermissionGrantDialogFragment())
        }

        /**
         * onFinished runs once the dialog is closed in any way, while lifecycleOwner is started.
         */
        @JvmStatic
        fun showInductionPushNotificationPermissionGrantDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onFinished: () -> Unit,
        ) {
            // This key is a literal, so it must equal the key the push-notification dialog sets
            // its result under, or onFinished never runs.
            fragmentManager.setFragmentResultListener(
                "induction_post_notification_permission",
                lifecycleOwner,
            ) { _, _ -> onFinished() }
            showOnce(fragmentManager, InductionPushNotificationPermissionGrantDialogFragment())
        }

        /**
         * Shows the dialog under its class name, unless one is already shown there.
         */
        private fun showOnce(fragmentManager: FragmentManager, dialog: DialogFragment) {
            // The tag comes from the runtime class, so each dialog class has its own slot and two
            // different dialogs can show together.
            val tag = dialog::class.java.simpleName
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return
            }
            dialog.show(fragmentManager, tag)
        }
    }
}
