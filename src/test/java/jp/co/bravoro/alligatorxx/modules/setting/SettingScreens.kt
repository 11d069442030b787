package jp.co.bravoro.alligatorxx.modules.setting

import android.app.Activity
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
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
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil

// Steps of the settings screens' tests: a button, a switch and a field found by what a user reads, and a finger's tap.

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

/**
 * Taps what shows [text] with a finger (a press and its release at its centre), for a field that reacts to the press
 * itself rather than to a click (e.g. a read-only field that opens another screen). What lies below the visible part of
 * a scrolled screen is scrolled to first, as a user would, since a touch only reaches what is on the screen.
 */
internal fun Activity.tap(text: String) {
    node(text).let { target ->
        generateSequence(target) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, target.boundsInRoot.center.y - it.boundsInRoot.center.y) }
    }
    waitUntil { node(text).boundsInRoot.let { it.top >= 0 && it.bottom <= window.decorView.height } }
    val node = node(text)
    val root = composeRoots(window.decorView).first { r -> r.semanticsOwner.rootSemanticsNode.let { it.id == node.id || it.contains(node.id) } }
    val center = node.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, center.x, center.y, 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        (root as View).dispatchTouchEvent(event)
        event.recycle()
        waitUntil { true }
    }
}

private fun SemanticsNode.contains(id: Int): Boolean = children.any { it.id == id || it.contains(id) }

private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}
