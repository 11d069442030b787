package jp.co.bravoro.alligatorxx.modules.setting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil

// Steps of the settings screens' tests: a button and a switch found by what a user reads, and the keyboard's state.

/** Whether the node shows [text] itself (not its editable text). */
internal fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

/** The clickable node (a button, a list item) that shows [text]: a screen's title may show the same words. */
internal fun Activity.button(text: String): SemanticsNode =
    nodes().firstOrNull { it.shows(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        ?: throw AssertionError("no button \"$text\" in: ${shownTexts()}")

/**
 * Tells the screens that the keyboard is closed, as a device's window does whenever its insets change: Robolectric
 * dispatches no window insets to a Compose screen, which then takes the keyboard for shown (WindowInsets.isImeVisible)
 * and hides what it hides under a keyboard (e.g. the system setting's save button).
 */
internal fun Activity.keyboardClosed() {
    val insets = WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), false).build()
    composeRoots(window.decorView).forEach { ViewCompat.dispatchApplyWindowInsets(it as View, insets) }
    waitUntil { true }
}

/** The switch of the row labelled [label]: the first switch after the label on the screen's tree. */
internal fun Activity.switchOf(label: String): SemanticsNode =
    nodes().dropWhile { !it.shows(label) }.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

internal val SemanticsNode.isOn get() = config[SemanticsProperties.ToggleableState] == ToggleableState.On

private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}
