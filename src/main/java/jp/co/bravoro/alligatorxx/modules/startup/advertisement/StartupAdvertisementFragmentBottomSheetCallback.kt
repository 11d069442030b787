/*
 * Reacts to state changes of the advertisement bottom sheet: once the sheet is hidden, the startup
 * flow advances and the fragment is dismissed, while slide offsets are ignored.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StartupAdvertisementFragmentBottomSheetCallback(
    private val fragment: StartupAdvertisementFragment
): BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // STATE_HIDDEN: the sheet was swiped away (hidden)
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // The flow is told to move on before the dismissal, so hiding the sheet both leaves
            // this step and removes the dialog.
            fragment.startupFlowViewModel.next()
            fragment.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
