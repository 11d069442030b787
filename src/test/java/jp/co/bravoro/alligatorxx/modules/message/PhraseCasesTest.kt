package jp.co.bravoro.alligatorxx.modules.message

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Config
import stubserver.talkData

/**
 * Making and changing phrases: a new phrase is kept by the server and listed; with five (the most a user keeps) the
 * add button is gone; an edited phrase is changed on the server.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
// A screen tall enough for five phrases and the add button at once.
@Config(qualifiers = "w360dp-h1400dp")
class PhraseCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aFifthPhraseIsKeptAndEndsTheAddButtonAndAnEditIsKept() {
        val activity = openConversationWithHanako()
        activity.openMessageMenu()
        activity.waitForText(activity.getString(R.string.message_menu_phrase), ::waitFramesUntil)
        activity.node(activity.getString(R.string.message_menu_phrase)).click()
        activity.waitForText("Good night!", ::waitFramesUntil)

        activity.node("追加").click()
        activity.waitForText("create", ::waitFramesUntil)
        activity.editField().typeText("Running a little late, sorry!")
        waitFramesUntil { true }
        activity.node("create").click()
        waitFramesUntil { "Running a little late, sorry!" in phrases() }
        activity.waitForText("Running a little late, sorry!", ::waitFramesUntil)
        waitFramesUntil { "追加" !in activity.shownTexts() }

        // The first phrase's edit button.
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "編集" } }.click()
        waitFramesUntil { activity.editField().config.getOrNull(SemanticsProperties.EditableText)?.text == "Nice to meet you!" }
        activity.editField().typeText("Nice to meet you, too!")
        waitFramesUntil { true }
        activity.node("更新").click()
        waitFramesUntil { "Nice to meet you, too!" in phrases() }
        assertEquals(5, phrases().size)
    }

    /** The first account's phrases as the server keeps them. */
    private fun phrases() = server.server.talkData().getJSONObject("phrases").getJSONArray("p7k2m9x4").let { list ->
        (0 until list.length()).map { list.getJSONObject(it).getString("phrase") }
    }

    /** The phrase sheet's text field (the message field stands first). */
    private fun MainActivity.editField() = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
}
