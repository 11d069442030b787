/*
 * Shows the induction video-call or voice-call permission dialog fragment at most once per
 * FragmentManager and relays its fragment result to a plain callback, checking the class-name tag,
 * registering a lifecycle-scoped listener, then showing the dialog.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class CallDialogs {
    companion object {
        @JvmStatic
        fun showInductionVideoCallPermissionGrantDialogFragment(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, result: () -> Unit) {
            val tag = InductionVideoCallPermissionGrantDialogFragment::class.java.name

            val fragment = fragmentManager.findFragmentByTag(tag)
            // With this tag already attached, it returns before touching the listener, so the
            // earlier listener stays and this caller's callback never runs.
            if (fragment != null) return

            // Replaces any listener for this key, fires only when a result is set under the same
            // key, ignores the bundle, and is removed once lifecycleOwner is destroyed.
            fragmentManager.setFragmentResultListener(
                "induction_video_call_permission_grant",
                lifecycleOwner ) { _, _ -> result() }

            val dialog = InductionVideoCallPermissionGrantDialogFragment()
            dialog.show(fragmentManager, tag)
        }

        @JvmStatic
        fun showInductionVoiceCallPermissionGrantDialogFragment(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, result: () -> Unit) {
            val tag = InductionVoiceCallPermissionGrantDialogFragment::class.java.name

            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null) return

            fragmentManager.setFragmentResultListener(
                "induction_voice_call_permission_grant",
                lifecycleOwner ) { _, _ -> result() }

            val dialog = InductionVoiceCallPermissionGrantDialogFragment()
            dialog.show(fragmentManager, tag)
        }
    }
}
