/*
 * Runs the incoming-call screen. It reads the caller's key, call mode, session id and profile
 * images from the arguments, hides the call notification, and prepares the ringtone and two secure
 * video previews. Then it checks camera and microphone permissions before asking the view model to
 * answer the session. Flows from the view model drive the ringtone, the previews and closing
 * through collector objects that receive this fragment. close() restores the window flag and
 * volume stream changed in onCreate, detaches the tracks, releases the previews and pops the back
 * stack once the view model has cleaned up.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import android.Manifest
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.CircleTransform
import jp.co.bravoro.alligatorxx.common.Image
import jp.co.bravoro.alligatorxx.databinding.IncomingCallBinding
import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.VideoPermission
import jp.co.bravoro.alligatorxx.modules.call.dialog.CallDialogs
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.RendererCommon

@AndroidEntryPoint
class IncomingCallFragment : Hilt_IncomingCallFragment() {

    /**
     * Assigned in onCreateView; close() and the collectors use it, so they rely on the view
     * existing.
     */
    lateinit var binding: IncomingCallBinding

    /**
     * Holds the activity's stream from before this screen opened, so close() can put it back.
     */
    private var volumeControlStream: Int = 0
    /**
     * Assigned in onViewCreated only after every required argument is found.
     */
    lateinit var ringtone: Ringtone

    /**
     * Both are read from the arguments in onViewCreated and consumed by incoming().
     */
    private lateinit var initialMode: String
    private lateinit var sessionId: String

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val videoCallPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean> ->
            permissions.map {
                if (it.key == Manifest.permission.CAMERA && !it.value) {
                    CallDialogs.showDeniedCameraPermissionDialog(childFragmentManager, this.viewLifecycleOwner) { close() }
                } else if (it.key == Manifest.permission.RECORD_AUDIO && !it.value) {
                    CallDialogs.showDeniedRecordAudioPermissionDialog(childFragmentManager, this.viewLifecycleOwner) { close() }
                } else if (it.key == Manifest.permission.BLUETOOTH_CONNECT && !it.value) {
                    CallDialogs.showDeniedBluetoothPermissionDialog(childFragmentManager, this.viewLifecycleOwner) { close() }
                }
            }
            // The call starts only when every requested permission was granted. A denial that shows
            // a dialog leaves closing to that dialog; any other denial closes the screen.
            if(permissions.values.all { it }){
                incoming()
            } else if (permissions.none {
                    !it.value && it.key in listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                }) {
                close()
            }
        }

    /**
     * Scoped to this fragment, so the view model is cleared together with it.
     */
    internal val incomingCallViewModel: IncomingCallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the call window out of screenshots and screen recordings until close()
        // clears it.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Saves the current stream before the volume keys are pointed at the voice-call stream.
        volumeControlStream = requireActivity().volumeControlStream
        requireActivity().volumeControlStream = AudioManager.STREAM_VOICE_CALL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. The view lifecycle owner lets bound
        // observable values update the layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.incoming_call, container, false)
        binding.incomingCallViewModel = incomingCallViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If any required string or the image list is missing, setup stops here with no ringtone,
        // previews or permission check.
        val arguments = requireArguments()
        val publicKey = arguments.getString("public_key") ?: return
        initialMode = arguments.getString("initial_mode") ?: return
        sessionId = arguments.getString("session_id") ?: return
        // API 33 and later use the typed getter. Older versions fall back to the deprecated one.
        val profileImages = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelableArrayList("profile_images", ProfileImage::class.java)
        }
        else
            @Suppress("DEPRECATION") arguments.getParcelableArrayList<ProfileImage>("profile_images"))
            ?: return
        // Defaults to 1. For example, with thumbnail 2 the image whose imageNumber is 2 is shown;
        // if none matches, buildURL receives a null file name.
        val thumbnail = arguments.getInt("thumbnail", 1)

        // Removes the pending call notification for this caller's key.
        incomingCallViewModel.hideNotification(requireContext(), NotificationType.CALL, publicKey)

        // Uses the device's default ringtone with ringtone usage. Playing and stopping it are left
        // to the collectors.
        ringtone =
            RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        ringtone.audioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()

        // The three collectors bound to STARTED begin only once the fragment is started, which
        // comes after this method has initialised the previews below.
        observe()

        // Both renderers share the view model's EGL context. They are marked secure and fill their
        // view by cropping rather than letterboxing.
        binding.smallPreview.init(incomingCallViewModel.eglBaseContext, null)
        binding.smallPreview.setSecure(true)
        binding.smallPreview.setEnableHardwareScaler(true)
        binding.smallPreview.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)

        binding.largePreview.init(incomingCallViewModel.eglBaseContext, null)
        binding.largePreview.setSecure(true)
        binding.largePreview.setEnableHardwareScaler(true)
        binding.largePreview.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)

        // Falls back to an empty name when none is passed.
        incomingCallViewModel.name = arguments.getString("name", "")

        // Loads the chosen profile image and crops it to a circle.
        Picasso.get().load(Image.buildURL("square", profileImages.firstOrNull{
            it.imageNumber == thumbnail
        }?.fileName)).transform(CircleTransform()).into(binding.thumbnail)

        // Done last, so an answer triggered here finds the renderers and collectors already set
        // up.
        checkVideoPermission()
    }

    /**
     * Any mode other than VIDEO, including an unrecognised string, answers as voice.
     */
    private fun incoming() {
        if (CallMode.get(initialMode) == CallMode.VIDEO)
            incomingCallViewModel.incoming(sessionId, CallMode.VIDEO)
        else incomingCallViewModel.incoming(sessionId, CallMode.VOICE)
    }

    private fun observe() {
        // Not wrapped in repeatOnLifecycle, so this collector keeps running while the fragment is
        // stopped, until lifecycleScope ends.
        lifecycleScope.launch(Dispatchers.Main) {
            incomingCallViewModel.ringtone.collect(RingtoneCollector(this@IncomingCallFragment))
        }
        // The previews follow the tracks, the full-screen flag, the camera and the status together.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                PreviewObserver(this@IncomingCallFragment).collect()
            }
        }
        // Close requests are handled only while the fragment is at least STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                incomingCallViewModel.closeTrigger.collect(CloseCollector(this@IncomingCallFragment))
            }
        }
        // The play and stop ringtone signals are collected separately, each only while the
        // fragment is STARTED.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(incomingCallViewModel) {
                    playIncomingRingTone.collect(
                        PlayIncomingRingtoneCollector(
                            this@IncomingCallFragment
                        )
                    )
                }
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(incomingCallViewModel) {
                    stopIncomingRingTone.collect(
                        StopIncomingRingtoneCollector(
                            this@IncomingCallFragment
                        )
                    )
                }
            }
        }
    }

    /**
     * There are three paths. If permission is already granted, the call is answered. If a
     * rationale is due, an explanatory dialog is shown that closes the screen on its callback.
     * Otherwise the system request runs, and its result arrives in videoCallPermission.
     */
    private fun checkVideoPermission() {
        val context = requireContext()
        if (VideoPermission.checkPermission(context)) {
            incoming()
        } else if (VideoPermission.shouldShowRequestPermissionRationale(this)) {
            CallDialogs.showInductionVideoCallPermissionGrantDialogFragment(childFragmentManager, this.viewLifecycleOwner) {
                close()
            }
        } else videoCallPermission.launch(VideoPermission.getPermissionStrings())
    }

    /**
     * Undoes the setup in reverse. The window flag and the volume stream are restored, then the
     * sinks are removed, then the renderers are released.
     */
    internal fun close() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        requireActivity().volumeControlStream = volumeControlStream
        // Which track feeds which preview depends on the full-screen flag, so sinks are removed
        // using the same arrangement. lastOrNull skips a track that was never emitted.
        if (incomingCallViewModel.isLocalPreviewFullScreen.value!!) {
            incomingCallViewModel.localVideoTrack.replayCache.lastOrNull()?.removeSink(binding.largePreview)
            incomingCallViewModel.remoteVideoTrack.replayCache.lastOrNull()?.removeSink(binding.smallPreview)
        } else {
            incomingCallViewModel.localVideoTrack.replayCache.lastOrNull()?.removeSink(binding.smallPreview)
            incomingCallViewModel.remoteVideoTrack.replayCache.lastOrNull()?.removeSink(binding.largePreview)
        }
        // Released only after both sinks are removed, so no frame is delivered to a released
        // renderer.
        binding.smallPreview.release()
        binding.largePreview.release()
        // The back stack is popped only from the callback that clean invokes.
        incomingCallViewModel.clean {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .popBackStack()
        }
    }
}
