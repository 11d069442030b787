/*
 * Bottom sheet offering photo actions for one image slot and returning the chosen action to its
 * host through the fragment result API. The caller passes an ImageSetting via newInstance.
 * onViewCreated reads it back and shows or hides buttons based on it and on camera support. Each
 * button posts a PhotoAction under REQUEST_KEY, with key ACTION, before dismissing the sheet.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting
import jp.co.bravoro.alligatorxx.modules.profile_image.data.PhotoAction

class PhotoActionBottomSheetFragment: BottomSheetDialogFragment() {
    companion object {
        /**
         * Stores the setting in the arguments bundle rather than a field so it survives the
         * fragment being recreated.
         */
        fun newInstance(imageSetting: ImageSetting): BottomSheetDialogFragment = PhotoActionBottomSheetFragment().apply {
            arguments = bundleOf(IMAGE_SETTING to imageSetting)
        }
        const val REQUEST_KEY = "photo_action"
        const val IMAGE_SETTING = "image_setting"
        const val ACTION = "action"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.photo_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the method returns before any listener is set, leaving every
        // button inert.
        val imageSetting = requireArguments()
            .let {
                // API 33 and later use the type-safe getParcelable overload; earlier versions only
                // have the deprecated untyped one, hence the cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelable(IMAGE_SETTING, ImageSetting::class.java)
                else
                    @Suppress("DEPRECATION")
                    it.getParcelable(IMAGE_SETTING) as ImageSetting?
            }?: return
        view.findViewById<Button>(R.id.camera)?.apply {
            isVisible = Utils.hasCamera(requireContext())
            setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(ACTION to PhotoAction.CAMERA))
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.gallery)?.apply {
            setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(ACTION to PhotoAction.GALLERY))
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.change_thumbnail)?.apply {
            // Shown only for a non-thumbnail slot that holds an image: isThumbnail=false with
            // isExist=true shows it, while isThumbnail=true or isExist=false hides it.
            isVisible = !imageSetting.isThumbnail && imageSetting.isExist
            setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(ACTION to PhotoAction.CHANGE_THUMBNAIL))
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.delete_image)?.apply {
            isVisible = !imageSetting.isThumbnail && imageSetting.isExist
            setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(ACTION to PhotoAction.DELETE_IMAGE))
                dismiss()
            }
        }
    }
}
