package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Press and Cancel interactions are ignored, so a cancelled press never clears focus or triggers
 * the email action.
 */
internal class EmailItemPressCollector(
    private val focusManager: FocusManager,
    private val clickEmail: () -> Unit,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // A released press acts as a click: drop focus, then run the click action
        if (value is PressInteraction.Release) {
            focusManager.clearFocus()
            clickEmail()
        }
    }
}
