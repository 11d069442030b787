/*
 * Shows a bottom sheet tutorial that cannot be cancelled, opened to full display height, around
 * the match history button, and reports taps to a host implementing Listener. onAttach picks the
 * host, so it must be attached before any click. Tapping the overlay reports only that the
 * tutorial was shown. Tapping the tinted button also forwards the button click, and both then
 * dismiss the sheet.
 */
package jp.co.bravoro.alligatorxx.modules.match

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils

class MatchHistoryButtonTutorialDialogFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onMatchHistoryButtonTutorialDisplayed()
        fun onClickTutorialMatchHistoryButton()
    }

    companion object {
        val TAG: String = MatchHistoryButtonTutorialDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(): MatchHistoryButtonTutorialDialogFragment {
            return MatchHistoryButtonTutorialDialogFragment().apply {
                arguments = Bundle()
                // Back presses and outside taps cannot close the sheet, leaving the two click
                // handlers as the only exits.
                isCancelable = false
            }
        }
    }

    private var listener: Listener? = null

    private var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layout =
            inflater.inflate(R.layout.match_history_button_tutorial_dialog, container, false)
        // Runs on every layout pass and sets peek height to the display height so the sheet opens
        // fully. The cast needs the layout to already have a parent view.
        layout.viewTreeObserver.addOnGlobalLayoutListener {
            val parent = layout.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.peekHeight = Utils.getDisplayHeight(layout.context)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.match_history_button_tutorial_view)!!.setOnClickListener {
            listener!!.onMatchHistoryButtonTutorialDisplayed()
            dismiss()
        }
        val button = view.findViewById<ImageButton>(R.id.match_history_button)!!
        val drawable =
            DrawableCompat.wrap(resources.getDrawable(R.drawable.match_history_button_icon))
        DrawableCompat.setTintList(
            drawable, resources.getColorStateList(R.color.match_history_button)
        )
        button.setImageDrawable(drawable)
        button.setOnClickListener {
            listener!!.onMatchHistoryButtonTutorialDisplayed()
            // The displayed callback fires before the click callback, and both run before dismiss.
            listener!!.onClickTutorialMatchHistoryButton()
            dismiss()
        }
        messageView = view.findViewById(R.id.match_history_button_tutorial_message)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Limits the message to 80% of display width, for example 864 px on a 1080 px screen.
        // Skipped when there is no activity.
        messageView!!.width = (size.x * 0.8).toInt()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence: when one exists, the context is never used even if
        // it implements Listener.
        if (parentFragment != null) {
            if (parentFragment is Listener) {
                listener = parentFragment as Listener
            }
        } else {
            if (context is Listener) {
                listener = context
            }
        }
    }
}
