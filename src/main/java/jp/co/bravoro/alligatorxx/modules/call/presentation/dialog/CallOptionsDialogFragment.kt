/*
 * Shows a bottom sheet of call actions for one contact and reports the chosen action back to the
 * parent fragment. newInstance stores an IncomingPermission in the fragment arguments, and
 * onCreateView reads it back and hosts a Compose tree in a ComposeView. CallOptionsScreen binds
 * each action row to a fragment result under the key "select_call_option", carrying the option
 * value under "call_option", and then dismisses the fragment. CallOptionsContent uses the
 * permission to choose which reject-related row to show, and MenuItem draws every row.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.VideoCameraFront
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class CallOptionsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(incomingPermission: IncomingPermission) = CallOptionsDialogFragment().apply {
            // The value is read back with getParcelable under this same key in onCreateView, so
            // both places must keep the key string identical.
            arguments = bundleOf("incoming_permission" to incomingPermission)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed and not kept alive by the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // API 33 (TIRAMISU) added the class-typed getParcelable overload, and older releases
            // fall back to the deprecated untyped one. Both return null if the key is absent or
            // holds another type. The elvis operator turns that null into an
            // IllegalArgumentException, so the fragment must be built through newInstance.
            val incomingPermission: IncomingPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this@CallOptionsDialogFragment.requireArguments().getParcelable("incoming_permission", IncomingPermission::class.java)
            } else {
                @Suppress("DEPRECATION")
                this@CallOptionsDialogFragment.requireArguments().getParcelable("incoming_permission")
            } ?: throw IllegalArgumentException()

            // AppTheme wraps the whole tree, so MaterialTheme.typography used in MenuItem resolves
            // to the app's theme values.
            setContent {
                AppTheme {
                    CallOptionsScreen(incomingPermission)
                }
            }
        }
    }

    @Composable
    private fun CallOptionsScreen(incomingPermission: IncomingPermission) {
        // Remembered so the sheet's position survives recomposition; it is passed down rather than
        // created in CallOptionsContent so the preview can supply its own state.
        val state = rememberModalBottomSheetState()

        // Each choice is reported to the parent as a fragment result before the sheet closes
        CallOptionsContent(
            modalBottomSheetState = state,
            incomingPermission = incomingPermission,
            voiceCall = {
                parentFragmentManager.setFragmentResult(
                    "select_call_option",
                    bundleOf("call_option" to CallOption.VOICE_CALL.value)
                )
                dismiss()
            },
            videoCall = {
                parentFragmentManager.setFragmentResult(
                    "select_call_option",
                    bundleOf("call_option" to CallOption.VIDEO_CALL.value)
                )
                dismiss()
            },
            rejectIncoming = {
                parentFragmentManager.setFragmentResult(
                    "select_call_option",
                    bundleOf("call_option" to CallOption.REJECT_INCOMING.value)
                )
                dismiss()
            },
            cancelRejectIncoming = {
                parentFragmentManager.setFragmentResult(
                    "select_call_option",
                    bundleOf("call_option" to CallOption.CANCEL_REJECT_INCOMING.value)
                )
                dismiss()
            },
            dismiss = {
                dismiss()
            }
        )
    }

    /**
     * Takes every action as a lambda and holds no fragment state itself, which lets the preview
     * render it with no-op callbacks.
     */
    @Composable
    private fun CallOptionsContent(
        modalBottomSheetState: SheetState,
        incomingPermission: IncomingPermission,
        voiceCall: () -> Unit,
        videoCall: () -> Unit,
        rejectIncoming: () -> Unit,
        cancelRejectIncoming: () -> Unit,
        dismiss: () -> Unit,
    ) {
        // onDismissRequest runs when the user swipes the sheet away or taps outside it. Like the
        // Close row, it only dismisses and sets no fragment result, so the parent receives nothing
        // for "select_call_option" in that case.
        ModalBottomSheet(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            sheetState = modalBottomSheetState,
            onDismissRequest = { dismiss() }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The 8dp spacers above and below the rows pad the list inside the sheet.
                Spacer(Modifier.height(8.dp))

                MenuItem(
                    Icons.Default.Call,
                    stringResource(R.string.call_voice_title),
                    { voiceCall() }
                )
                MenuItem(
                    Icons.Default.VideoCameraFront,
                    stringResource(R.string.call_video_title),
                    { videoCall() }
                )
                // Exactly one reject-related row appears. For example, NOT_DETERMINED or ALLOW
                // shows the block row that sends REJECT_INCOMING, while DENY shows the row that
                // sends CANCEL_REJECT_INCOMING.
                when (incomingPermission) {
                    IncomingPermission.NOT_DETERMINED,
                    IncomingPermission.ALLOW -> {
                        MenuItem(
                            Icons.Default.Block,
                            stringResource(R.string.reject_outgoing_from_this_person),
                            { rejectIncoming() }
                        )
                    }

                    IncomingPermission.DENY -> {
                        MenuItem(
                            Icons.Default.HowToReg,
                            stringResource(R.string.cancel_reject_outgoing_from_this_person),
                            { cancelRejectIncoming() }
                        )
                    }
                }
                // Closing goes straight to dismiss without a result, so it behaves the same as
                // swiping the sheet away.
                MenuItem(
                    Icons.Default.Close,
                    stringResource(R.string.close),
                    { dismiss() }
                )

                Spacer(Modifier.height(8.dp))
            }
        }
    }

    @Composable
    private fun MenuItem(
        icon: ImageVector,
        label: String,
        onClick: () -> Unit
    ) {
        // The row has a fixed height of 56dp, and clickable sits on the full-width row, so the
        // whole strip responds to taps and not just the icon or text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(12.dp))
            // contentDescription is null because the label text next to the icon already names the
            // action for accessibility services.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the label all the width left after the fixed spacing. The icon side
            // uses 12 + 24 + 12 = 48dp and the trailing spacer 12dp, so long labels wrap inside
            // the row instead of pushing past its edge.
            Text(
                text = label,
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(12.dp))
        }
    }

    /**
     * The preview uses a standard sheet state that starts Expanded, so the content is visible
     * without any show animation. With DENY it shows the cancel-reject row.
     */
    @Preview(showBackground = true)
    @Composable
    private fun CallOptionsContent_Preview() {
        AppTheme {
            val state = rememberStandardBottomSheetState(
                initialValue = SheetValue.Expanded,
                skipHiddenState = false
            )
            CallOptionsContent(
                state,
                incomingPermission = IncomingPermission.DENY,
                voiceCall = {},
                videoCall = {},
                rejectIncoming = {},
                cancelRejectIncoming = {},
                dismiss = {}
            )
        }
    }
}
