/*
 * Static helpers that each show one call-related dialog and pass its fragment result on to a
 * callback. Each helper with a body follows the same order. It looks the dialog up by tag and
 * stops if it is already in the manager. It then registers a listener for the dialog's result key
 * on the same FragmentManager, tied to lifecycleOwner. Last, it shows the dialog under that tag.
 * The callbacks ignore the key and bundle and only run result, so each key string here must match
 * the one its dialog passes to setFragmentResult.
 */
package jp.co.bravoro.alligatorxx.modules.call.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import jp.co.bravoro.alligatorxx.dialog.NotFoundUserDialogFragment

class CallDialogs {

    companion object {
        /**
         * カメラの権限が拒否された時に、権限設定を変更してくださいダイアログを表示する
         */
        fun showDeniedCameraPermissionDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            // The same tag is used for the lookup and for show, so a dialog shown here is found
            // again on the next call.
            val tag = DeniedCameraPermissionDialogFragment::class.simpleName
            // While the dialog is still held by the manager, for example while it is on screen,
            // the call ends here and the new result callback is not registered.
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return
            }
            // DeniedCameraPermissionDialogFragment sends "denied_camera" from its close button
            // through its parent manager, which is this one. The listener is bound to
            // lifecycleOwner: it is removed when that owner is destroyed, and delivery waits until
            // the owner is started.
            fragmentManager.setFragmentResultListener(
                "denied_camera",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            // Showing comes after registration, so the listener is already in place when the
            // dialog sends its result.
            DeniedCameraPermissionDialogFragment().show(fragmentManager, tag)
        }

        /**
         * 録音の権限が拒否された時に、権限設定を変更してくださいダイアログを表示する
         */
        fun showDeniedRecordAudioPermissionDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            // This follows the camera helper step for step. Its key "denied_record_audio" is the
            // one the record-audio dialog's close button sends.
            val tag = DeniedRecordAudioPermissionDialogFragment::class.simpleName
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return
            }
            fragmentManager.setFragmentResultListener(
                "denied_record_audio",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            DeniedRecordAudioPermissionDialogFragment().show(fragmentManager, tag)
        }

        fun showDeniedBluetoothPermissionDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
        }

        @JvmStatic
        fun showInductionVideoCallPermissionGrantDialogFragment(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            // Unlike the two denied-permission helpers, these tags use the fully qualified class
            // name; the lookup and show still share the same value.
            val tag = InductionVideoCallPermissionGrantDialogFragment::class.java.name
            if (fragmentManager.findFragmentByTag(tag) != null) return
            // The video dialog sends this key only from its "not right now" button. Its positive
            // button opens settings without sending a result, so result does not run on that path.
            fragmentManager.setFragmentResultListener(
                "induction_video_call_permission_grant",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            InductionVideoCallPermissionGrantDialogFragment().show(fragmentManager, tag)
        }

        @JvmStatic
        fun showInductionVoiceCallPermissionGrantDialogFragment(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            val tag = InductionVoiceCallPermissionGrantDialogFragment::class.java.name
            if (fragmentManager.findFragmentByTag(tag) != null) return
            // As with video, only the voice dialog's negative button sends this key.
            fragmentManager.setFragmentResultListener(
                "induction_voice_call_permission_grant",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            InductionVoiceCallPermissionGrantDialogFragment().show(fragmentManager, tag)
        }

        /**
         * 着信失敗のダイアログを出す
         */
        fun showIncomingCallFailureDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            val tag = IncomingCallFailureDialogFragment::class.java.name
            if (fragmentManager.findFragmentByTag(tag) != null) return
            // IncomingCallFailureDialogFragment sends this key on every dismissal outside a
            // configuration change, including back press and outside touch, so result runs however
            // the user closes it.
            fragmentManager.setFragmentResultListener(
                "incoming_call_failure",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            IncomingCallFailureDialogFragment().show(fragmentManager, tag)
        }

        /**
         * 発信失敗のダイアログを出す
         */
        fun showOutgoingCallFailureDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            val tag = OutgoingCallFailureDialogFragment::class.java.name
            if (fragmentManager.findFragmentByTag(tag) != null) return
            fragmentManager.setFragmentResultListener(
                "outgoing_call_failure",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            OutgoingCallFailureDialogFragment().show(fragmentManager, tag)
        }

        /**
         * 相手が応答しませんダイアログを出す
         */
        fun showNotAnswerDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            val tag = NotAnswerCallDialogFragment::class.java.name
            if (fragmentManager.findFragmentByTag(tag) != null) return
            fragmentManager.setFragmentResultListener(
                "not_answer_call",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            NotAnswerCallDialogFragment().show(fragmentManager, tag)
        }

        /**
         * ユーザが見つからないダイアログを出す
         */
        fun showNotFoundUserDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            val tag = NotFoundUserDialogFragment::class.java.name
            if (fragmentManager.findFragmentByTag(tag) != null) return
            fragmentManager.setFragmentResultListener(
                "user_not_found",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            NotFoundUserDialogFragment().show(fragmentManager, tag)
        }

        fun showAnswerCallFailureDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            result: () -> Unit
        ) {
            val tag = AnswerCallFailureDialogFragment::class.java.name
            if (fragmentManager.findFragmentByTag(tag) != null) return
            // AnswerCallFailureDialogFragment sends this key from onDismiss, also skipping
            // configuration changes. No target fragment is set here, so its listener interface
            // stays unused and this result is its only report.
            fragmentManager.setFragmentResultListener(
                "answer_call_failure",
                lifecycleOwner
            ) { _, _ ->
                result.invoke()
            }
            AnswerCallFailureDialogFragment().show(fragmentManager, tag)
        }
    }
}
