/*
 * Bridges bottom sheet state changes to the fragment, dismissing it when the sheet reaches the
 * hidden state.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StartupInformationBottomSheetCallback(
    private val fragment: StartupInformationFragment
): BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if(newState == BottomSheetBehavior.STATE_HIDDEN) fragment.dismiss()
    }
    /**
     * Slide offsets are ignored.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
