/*
 * Shows a bottom sheet that previews an image from a content URI and reports a send request.
 * newInstance stores the URI under "uri". After the first layout pass, onCreateView sizes the
 * sheet's peek height to the measured content. onViewCreated reads the URI back, shows it as a
 * bitmap, and on Send posts an empty "send_image_preview" result and closes.
 */
package jp.co.bravoro.alligatorxx.modules.message.image

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Image

class SendImagePreviewDialogFragment: BottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(uri: Uri) = SendImagePreviewDialogFragment().apply {
            arguments = bundleOf("uri" to uri)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.send_image_preview_dialog, container, false)

        // コンテンツのサイズが確定した後に実行する
        // コンテンツのサイズを調べるため
        view.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // 一度だけ、初回だけにする
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 親は CoordinatorLayout、その中のBottomSheetなのでそのView
                val parent = view.parent as View

                // 適切なBottomSheetBehaviorで紐づける
                val bottomSheetBehavior = BottomSheetBehavior.from(parent)

                // コンテンツの縦幅に合わせる
                // <= STATE_COLLAPSED に指定する
                bottomSheetBehavior.peekHeight = view.measuredHeight
            }
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Android 13 (TIRAMISU) and later use the typed getParcelable, and older versions use the
        // deprecated untyped form.
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("uri")
        }

        // Without a URI the sheet closes and no views are bound.
        if (uri == null) dismiss()
        else {
            view.findViewById<ImageView>(R.id.img_preview)!!.setImageBitmap(Image.getBitmapFromContentResolver(context, uri))

            view.findViewById<Button>(R.id.send)!!.setOnClickListener {
                // The bundle is empty, so listeners learn only that Send was pressed, not which
                // image.
                setFragmentResult("send_image_preview", bundleOf())
                dismiss()
            }
        }
    }
}
