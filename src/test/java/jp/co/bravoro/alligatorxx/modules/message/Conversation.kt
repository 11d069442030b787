package jp.co.bravoro.alligatorxx.modules.message

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.waitForText

/** The message the stub server's Hanako sent the first account (stubs/stubserver/talk.json). */
const val HANAKOS_MESSAGE = "Hello Taro, are you near Yokohama?"

/** The first account's reply to it. */
const val TAROS_MESSAGE = "Yes, I am in Minato Mirai today."

/** Logs in with the first account and opens its talk with Hanako as a user does: the notify tab, its talks page, the talk. */
fun openConversationWithHanako(): MainActivity = enterContents().apply {
    node("通知").click()
    waitForText(getString(R.string.talk), ::waitFramesUntil)
    node(getString(R.string.talk)).click()
    waitForText("Hanako", ::waitFramesUntil)
    node("Hanako").click()
    waitFramesUntil { findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.messageFragment }
    waitForText(HANAKOS_MESSAGE, ::waitFramesUntil)
}

/** The message screen's text field. */
fun MainActivity.messageField(): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }

/** The message screen's send button: the button at the right of its text field (it shows no icon or label). */
fun MainActivity.sendButton(): SemanticsNode {
    val field = messageField().boundsInRoot
    return nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .filter { it.boundsInRoot.left >= field.right && it.boundsInRoot.top < field.bottom && it.boundsInRoot.bottom > field.top }
        .minBy { it.boundsInRoot.left }
}

/** The message screen's menu (the top bar's last button, right of the talk partner's name). */
fun MainActivity.openMessageMenu() {
    val title = node("Hanako").boundsInRoot
    nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .filter { it.boundsInRoot.center.y in title.top..title.bottom }
        .maxBy { it.boundsInRoot.left }.click()
}

fun SemanticsNode.longClick() {
    config[SemanticsActions.OnLongClick].action!!.invoke()
}

/** The message screen's list of messages (the scrollable list that holds [HANAKOS_MESSAGE] when it opens). */
fun MainActivity.messageList(): SemanticsNode {
    val message = node(HANAKOS_MESSAGE).boundsInRoot.center
    return nodes().filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.first { message in it.boundsInRoot }
}

/**
 * The new-message button over the list (a button of an icon alone, at the list's bottom centre), or null: unlike the
 * scroll-to-top button in its place, it has no text or description.
 */
fun MainActivity.newMessageButton(list: SemanticsNode): SemanticsNode? = nodes().firstOrNull {
    it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInRoot.center in list.boundsInRoot &&
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
}
