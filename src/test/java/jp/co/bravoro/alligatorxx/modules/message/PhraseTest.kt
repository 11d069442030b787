package jp.co.bravoro.alligatorxx.modules.message

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * The talk's menu opens the phrases, which are the user's phrases as the server keeps them; pasting one puts it in the
 * message field.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class PhraseTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aPhraseFromTheServerIsPastedIntoTheMessage() {
        val activity = openConversationWithHanako()
        activity.openMessageMenu()
        activity.waitForText(activity.getString(R.string.message_menu_phrase), ::waitFramesUntil)
        activity.node(activity.getString(R.string.message_menu_phrase)).click()

        activity.waitForText("Shall we meet for coffee?", ::waitFramesUntil)
        // That phrase's paste button: the first one below its text.
        val phrase = activity.node("Shall we meet for coffee?").boundsInRoot
        activity.nodes().filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "貼り付け" } }
            .filter { it.boundsInRoot.top >= phrase.bottom }.minBy { it.boundsInRoot.top }.click()

        waitFramesUntil { activity.messageField().config.getOrNull(SemanticsProperties.EditableText)?.text == "Shall we meet for coffee?" }
    }
}
