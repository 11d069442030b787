/*
 * Applies each emitted Boolean to whether the fragment's bottom sheet can be dragged; if there is
 * no dialog, or it is not a BottomSheetDialog, the value is dropped.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.FlowCollector

class StartupAdvertisementFragmentClosableCollector(
    private val fragment: StartupAdvertisementFragment
): FlowCollector<Boolean> {
    override suspend fun emit(
        value: Boolean
    ) {
        (fragment.getDialog() as? BottomSheetDialog)?.behavior?.isDraggable = value
    }
}
