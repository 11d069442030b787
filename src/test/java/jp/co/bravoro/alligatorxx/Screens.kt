package jp.co.bravoro.alligatorxx

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts that an activity's window shows: its text views' and its Compose screens' (their semantics). */
fun Activity.shownTexts(): List<String> = window.decorView.shownTexts()

private fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is RootForTest -> semanticsOwner.rootSemanticsNode.texts()
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)) +
        children.flatMap { it.texts() }
