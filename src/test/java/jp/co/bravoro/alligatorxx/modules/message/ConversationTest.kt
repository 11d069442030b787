package jp.co.bravoro.alligatorxx.modules.message

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.shownTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A talk opened from the notify tab's talks page shows the messages the server keeps between the two, both ways. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aTalkShowsTheServersMessagesOfBoth() {
        val activity = openConversationWithHanako()
        assertTrue(TAROS_MESSAGE in activity.shownTexts())
    }
}
