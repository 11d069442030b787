/*
 * Shows the call choices as a bottom sheet bound to a fragment-scoped SelectCallOptionViewModel,
 * and turns the user's pick into a fragment result. onCreateView binds the view model and any
 * stored IncomingPermission, then sizes the sheet's peek height after the first layout.
 * onViewCreated subscribes to the view model. A voice, video, reject or cancel-reject pick posts
 * its CallOption value under "select_call_option" on the parent fragment manager and closes the
 * sheet, while isDismiss closes it with no result.
 */
package jp.co.bravoro.alligatorxx.modules.call.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.databinding.SelectCallOptionBinding
import jp.co.bravoro.alligatorxx.modules.call.SelectCallOptionViewModel
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission

@AndroidEntryPoint
class SelectCallOptionDialogFragment : Hilt_SelectCallOptionDialogFragment() {
    private lateinit var binding: SelectCallOptionBinding
    private val selectCallTypeDialogViewModel by viewModels<SelectCallOptionViewModel>()

    /**
     * Read only when the view is bound, so null leaves the binding's callUserPermission null.
     */
    private var incomingPermission: IncomingPermission? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.select_call_option,
            container,
            false
        )

        binding.selectCallTypeViewModel = selectCallTypeDialogViewModel
        binding.callUserPermission = incomingPermission
        // Lets the binding follow the view model's LiveData and refresh the layout as values
        // change.
        binding.lifecycleOwner = this

        val view = binding.root
        // Set the bottom sheet's peek height to the measured content height
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first call so the peek height is set once, from the first
                    // completed layout, not on every later layout pass.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The root's parent is the sheet container, and BottomSheetBehavior.from
                    // throws if that view has no BottomSheetBehavior.
                    val parent = view.parent as View
                    val behavior = BottomSheetBehavior.from(parent)
                    // With the peek height equal to the content height, the collapsed sheet shows
                    // every option at once.
                    behavior.peekHeight = view.measuredHeight
                }
            })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
    }

    /**
     * Each pick sends its result before dismissing, so the parent's listener gets "call_option" as
     * the sheet closes. Observers are tied to the view lifecycle and stop with it.
     */
    private fun observeLiveData() {
        selectCallTypeDialogViewModel.getSelectedVoiceCall().observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(
                "select_call_option",
                bundleOf("call_option" to CallOption.VOICE_CALL.value)
            )
            dismiss()
        }
        selectCallTypeDialogViewModel.getSelectedVideoCall().observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(
                "select_call_option",
                bundleOf("call_option" to CallOption.VIDEO_CALL.value)
            )
            dismiss()
        }
        selectCallTypeDialogViewModel.getSelectedRejectIncoming().observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(
                "select_call_option",
                bundleOf("call_option" to CallOption.REJECT_INCOMING.value)
            )
            dismiss()
        }
        selectCallTypeDialogViewModel.getSelectedCancelRejectIncoming().observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(
                "select_call_option",
                bundleOf("call_option" to CallOption.CANCEL_REJECT_INCOMING.value)
            )
            dismiss()
        }
        // Closes without posting a result, so the parent's "select_call_option" listener is not
        // called on this path.
        selectCallTypeDialogViewModel.isDismiss.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    /**
     * Must be called before onCreateView. A later call stores the value but does not push it to
     * the existing binding.
     */
    fun setIncomingPermission(incomingPermission: IncomingPermission?) {
        this.incomingPermission = incomingPermission
    }

    companion object {
        @JvmStatic
        fun newInstance(): SelectCallOptionDialogFragment =
            SelectCallOptionDialogFragment()
    }
}
