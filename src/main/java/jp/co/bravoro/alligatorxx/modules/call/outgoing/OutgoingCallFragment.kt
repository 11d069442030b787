/*
 * Drives the screen for placing a call. onViewCreated reads the callee's key, starting mode, name
 * and profile images from the arguments, sets up two video renderers and starts collectors on the
 * view model's flows. It then checks permissions before asking the view model to place the call.
 * Call start, decline, cancel, errors, and the failure, no-answer, not-found and timeout observers
 * all lead to close(), which restores the window and volume settings, detaches and releases the
 * renderers, and pops the back stack once the view model's clean step finishes.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import android.Manifest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.databinding.OutgoingCallBinding
import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.VideoPermission
import jp.co.bravoro.alligatorxx.modules.call.dialog.CallDialogs
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.webrtc.RendererCommon

@AndroidEntryPoint
class OutgoingCallFragment : Hilt_OutgoingCallFragment() {

    /**
     * Scoped to this fragment, so it is shared with the helper observers that receive the
     * fragment.
     */
    internal val outgoingCallViewModel: OutgoingCallViewModel by viewModels()
    lateinit var binding: OutgoingCallBinding
    // Read by OutgoingCallFragmentObserveClose on each close event.
    internal var onClose: (() -> Unit)? = null
    /**
     * The activity's volume stream from before onCreate, so close() and onDestroy() can put it
     * back; it stays 0 until onCreate runs.
     */
    private var volumeControlStream = 0

    /**
     * Both are set in onViewCreated; outgoing() reads them, and it is only reached after that
     * point.
     */
    private lateinit var publicKey: String
    private lateinit var initialMode: String
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created. The result maps each permission name to whether it was
     * granted.
     */
    private val videoCallPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.map {
            // Granted entries and any other permission fall through every branch, so several
            // denials can each show their own dialog.
            when {
                it.key == Manifest.permission.CAMERA && !it.value -> {
                    CallDialogs.showDeniedCameraPermissionDialog(childFragmentManager, viewLifecycleOwner) {
                        close()
                    }
                }

                // For example, if audio is denied and the camera is granted, this dialog appears.
                // The check below finds RECORD_AUDIO, so the screen stays open until the dialog's
                // callback closes it.
                it.key == Manifest.permission.RECORD_AUDIO && !it.value -> {
                    CallDialogs.showDeniedRecordAudioPermissionDialog(childFragmentManager, viewLifecycleOwner) {
                        close()
                    }
                }

                it.key == Manifest.permission.BLUETOOTH_CONNECT && !it.value -> {
                    CallDialogs.showDeniedBluetoothPermissionDialog(childFragmentManager, viewLifecycleOwner) {
                        close()
                    }
                }
            }
        }

        // The call starts only when every requested permission was granted; a denial that shows
        // a dialog leaves closing to that dialog, any other denial closes the screen.
        if (permissions.all { it.value })
            outgoing()
        else if (permissions.none {
                !it.value && it.key in listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            })
            close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // スクリーンショット・画面録画を禁止
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // 音量ボタンで通話音量を操作する
        volumeControlStream = requireActivity().volumeControlStream

        // Routes the hardware volume keys to the call stream while this screen exists.
        requireActivity().volumeControlStream = AudioManager.STREAM_VOICE_CALL
    }

    override fun onDestroyView() {
        binding.smallPreview.release()
        binding.largePreview.release()
        super.onDestroyView()
    }

    /**
     * Restores the flag and stream even when the fragment is destroyed without going through
     * close().
     */
    override fun onDestroy() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        requireActivity().volumeControlStream = volumeControlStream
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout reads the view model directly, and the lifecycle owner lets its bindings
        // follow the view's lifecycle.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.outgoing_call, container, false
        )
        binding.outgoingCallViewModel = outgoingCallViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // If "public_key", "initial_mode" or "profile_images" is missing, the method returns
        // early. No collectors start, the renderers are not initialised and no call is placed.
        publicKey = args.getString("public_key") ?: return
        initialMode = args.getString("initial_mode") ?: return
        // API 33 and later use the typed overload; older versions use the untyped one.
        val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelableArrayList("profile_images", ProfileImage::class.java) ?: return
        } else {
            args.getParcelableArrayList<ProfileImage>("profile_images") ?: return
        }
        // When "thumbnail" is absent the index defaults to 1.
        val thumbnailIndex = args.getInt("thumbnail", 1)
        // Collectors are launched before the call starts; each begins collecting once its
        // lifecycle reaches STARTED.
        observe()

        // video
        binding.smallPreview.init(outgoingCallViewModel.eglBaseContext, null)
        // Keeps the rendered video out of screenshots, matching the window's secure flag.
        binding.smallPreview.setSecure(true)
        binding.smallPreview.setEnableHardwareScaler(true)
        binding.smallPreview.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)

        binding.largePreview.init(outgoingCallViewModel.eglBaseContext, null)
        binding.largePreview.setSecure(true)
        binding.largePreview.setEnableHardwareScaler(true)
        binding.largePreview.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)

        outgoingCallViewModel.let { viewModel ->
            viewModel.name = args.getString("name", "")
            viewModel.setThumbnail(images.toList(), thumbnailIndex)
        }

        // Runs last, so the renderers, name and thumbnail are ready before any call can start.
        checkVideoPermission()
    }

    private fun outgoing() {
        // Any mode string that CallMode.get does not map to VIDEO places a voice call.
        if (CallMode.get(initialMode) == CallMode.VIDEO) {
            outgoingCallViewModel.outgoing(publicKey, CallMode.VIDEO)
        } else {
            outgoingCallViewModel.outgoing(publicKey, CallMode.VOICE)
        }
    }

    /**
     * Each flow gets its own coroutine, so one collector blocking does not stop the others.
     */
    private fun observe() {
        // 呼び出し成功
        lifecycleScope.launch(Dispatchers.Main) {
            // Only this collector follows the view's lifecycle; the others follow the fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                outgoingCallViewModel.startCallUiState.collect {
                    close()
                }
            }
        }

        // 呼び出し中
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                outgoingCallViewModel.onChallengeUiState.collect {
                    // A voice challenge empties both renderers.
                    if (it.isVoice()) clearVideos()
                }
            }
        }

        // 呼び出し拒否
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                outgoingCallViewModel.declineCallUiState.collect {
                    close()
                }
            }
        }

        // 呼び出し失敗
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                outgoingCallViewModel.cancelCallUiState.collect {
                    close()
                }
            }
        }

        // ミュート更新
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                outgoingCallViewModel.micUiState.collect {
                    binding.micButton.isChecked = it
                }
            }
        }

        // 呼び出し失敗・応答なし・相手不在
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new observer is built each time the lifecycle re-enters STARTED.
                CallFailureObserver(this@OutgoingCallFragment).observe()
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                NotAnswerObserver(this@OutgoingCallFragment).observe()
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                NotFoundUserObserver(this@OutgoingCallFragment).observe()
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeTimeOut()
            }
        }

        // 映像更新
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels work on the previous track when a new one arrives. A null
                // track blanks the renderer instead of attaching a sink.
                outgoingCallViewModel.localVideoTrack.collectLatest {
                    if (it == null) {
                        binding.smallPreview.clearImage()
                        return@collectLatest
                    }
                    it.addSink(binding.smallPreview)
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                outgoingCallViewModel.remoteVideoTrack.collectLatest {
                    if (it == null) {
                        binding.largePreview.clearImage()
                        return@collectLatest
                    }
                    it.addSink(binding.largePreview)
                }
            }
        }

        // 接続エラー
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                outgoingCallViewModel.onError.collect {
                    close()
                }
            }
        }
    }

    /** Empties both previews. */
    private fun clearVideos() {
        binding.smallPreview.clearImage()
        binding.largePreview.clearImage()
    }

    /**
     * There are three outcomes. If the permissions are already granted, the call starts. If a
     * rationale is due, a dialog is shown whose callback closes the screen. Otherwise the system
     * request runs, and its result is handled by videoCallPermission.
     */
    private fun checkVideoPermission() {
        if (VideoPermission.checkPermission(requireContext())) {

            outgoing()

        } else if (VideoPermission.shouldShowRequestPermissionRationale(this)) {
            CallDialogs.showInductionVideoCallPermissionGrantDialogFragment(childFragmentManager, viewLifecycleOwner) {
                close()
            }
        } else {
            videoCallPermission.launch(VideoPermission.getPermissionStrings())
        }
    }

    /**
     * Also called from permission dialogs and the helper observers, so it must work from any of
     * those paths.
     */
    fun close() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // 音量操作の対象を元に戻す
        requireActivity().volumeControlStream = volumeControlStream

        // 映像のクリア
        if (outgoingCallViewModel.isLocalPreviewFullScreen.value) {
            // Which renderer holds which track depends on isLocalPreviewFullScreen. When it is
            // true, local video is on largePreview and remote video on smallPreview. lastOrNull
            // yields the latest track, or nothing if none was emitted.
            outgoingCallViewModel.localVideoTrack.replayCache.lastOrNull()?.removeSink(binding.largePreview)
            outgoingCallViewModel.remoteVideoTrack.replayCache.lastOrNull()?.removeSink(binding.smallPreview)
        } else {
            outgoingCallViewModel.localVideoTrack.replayCache.lastOrNull()?.removeSink(binding.smallPreview)
            outgoingCallViewModel.remoteVideoTrack.replayCache.lastOrNull()?.removeSink(binding.largePreview)
        }
        // Renderers are released only after their sinks are removed, so no track keeps pushing
        // frames into them.
        binding.smallPreview.release()
        binding.largePreview.release()

        // The back stack is popped only inside the clean callback, so the screen stays until the
        // view model has finished cleaning up.
        outgoingCallViewModel.clean {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
        }
    }
}
