/*
 * Shared steps for the shop tests. openShop drives the UI from login to a loaded shop screen, and
 * touch sends raw MotionEvents to the Compose view that owns a node found by its text. The Compose
 * roots are gathered from the activity's own window and every other attached window. Each root is
 * measured and laid out before its semantics are read, so a node inside a dialog or popup is found
 * with current bounds.
 */
package jp.co.bravoro.alligatorxx.modules.shop

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil

/** Logs in and opens the shops tab's shop [name] (the stub's jobsshop.json) as a user does, up to its loaded screen. */
internal fun openShop(name: String, introduction: String): MainActivity = enterContents().apply {
    node("お店").click()
    // The shop list waits behind a warning whose agree button has to be tapped first.
    waitUntil { getString(R.string.agree_and_watch) in shownTexts() }
    node(getString(R.string.agree_and_watch)).click()
    waitForText(name)
    initMapsCameraUpdates()
    node(name).click()
    // Callers start from this point: the introduction shown means the shop's details have loaded.
    waitForText(introduction)
}

/**
 * Touches the Compose node that shows [text] as a finger does (the node's own pointer input, not its semantics
 * action): down at its centre, then [moveBy] pixels to the right in steps, then up.
 */
internal fun Activity.touch(text: String, fromX: (SemanticsNode) -> Float = { it.boundsInRoot.center.x }, moveBy: Float = 0f) {
    // The first root in composeRoots order with a node whose own text equals text wins; if none
    // matches, this throws NoSuchElementException.
    val (view, node) = composeRoots().firstNotNullOf { root ->
        root.semanticsOwner.rootSemanticsNode.withDescendants().firstOrNull { text in it.ownTexts() }?.let { root to it }
    }
    val target = view as View
    val y = node.boundsInRoot.center.y
    var x = fromX(node)
    val down = SystemClock.uptimeMillis()
    var time = down
    fun send(action: Int) {
        val event = MotionEvent.obtain(down, time, action, x, y, 0)
        target.dispatchTouchEvent(event)
        event.recycle()
        // Frames run after each event so the UI reacts before the next one, and the event time
        // moves on 16 ms, about one frame.
        waitFramesUntil { true }
        time += 16
    }
    send(MotionEvent.ACTION_DOWN)
    val steps = 20
    // A moveBy of 2000 gives 20 moves of 100 px each; a moveBy of 0 sends no move, only down and
    // up, which is a tap.
    repeat(if (moveBy == 0f) 0 else steps) {
        x += moveBy / steps
        send(MotionEvent.ACTION_MOVE)
    }
    send(MotionEvent.ACTION_UP)
}

/**
 * The list is reversed, so the roots of windows added last, such as a dialog above the activity,
 * are searched before the activity's own.
 */
private fun Activity.composeRoots(): List<RootForTest> = (listOf(window.decorView) +
    WindowManagerGlobal.getInstance().windowViews.filter { it !== window.decorView && it.isAttachedToWindow })
    .flatMap { it.composeRoots() }.reversed()

private fun View.composeRoots(): List<RootForTest> = when {
    visibility != View.VISIBLE -> emptyList()
    this is RootForTest -> listOf(this.also { it.measureAndLayoutForTest() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
    else -> emptyList()
}

private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

private fun SemanticsNode.ownTexts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)
