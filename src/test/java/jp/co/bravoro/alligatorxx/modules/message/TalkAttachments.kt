package jp.co.bravoro.alligatorxx.modules.message

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import stubserver.ApiStubServer
import stubserver.talkData

/**
 * The message bar's add button (left of its text field; it shows no icon): opens the sheet of images and places, and
 * taps its [option] (the recent images' header only waits for the sheet).
 */
fun MainActivity.openMessageOptions(option: Int) {
    val field = messageField().boundsInRoot
    nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .filter { it.boundsInRoot.right <= field.left && it.boundsInRoot.top < field.bottom && it.boundsInRoot.bottom > field.top }
        .maxBy { it.boundsInRoot.right }.click()
    waitForText(getString(option), ::waitFramesUntil)
    if (option != R.string.recent_send_images) node(getString(option)).click()
    waitFramesUntil { true }
}

/** The message bar's send button while an image or a place waits in it: the bar's rightmost button. */
fun MainActivity.stagedSendButton(): SemanticsNode {
    val buttons = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    val bottom = buttons.maxOf { it.boundsInRoot.bottom }
    return buttons.filter { it.boundsInRoot.bottom >= bottom - 2 }.maxBy { it.boundsInRoot.right }
}

/** The image and location messages the server keeps, as "from>to:image WIDTHxHEIGHT" or "from>to:place LAT,LNG". */
fun ApiStubServer.sentAttachments(): List<String> = talkData().getJSONArray("messages").let { messages ->
    (0 until messages.length()).map { messages.getJSONObject(it) }.mapNotNull {
        val what = when {
            it.has("image") -> "image ${it.getInt("width")}x${it.getInt("height")}"
            it.has("latitude") -> "place %.4f,%.4f".format(it.getDouble("latitude"), it.getDouble("longitude"))
            else -> return@mapNotNull null
        }
        "${it.getString("from")}>${it.getString("to")}:$what"
    }
}

/** Whether the message bar shows no text field (an image or a place waits in it instead). */
fun MainActivity.messageFieldGone() = nodes().none { it.config.getOrNull(SemanticsActions.SetText) != null }
