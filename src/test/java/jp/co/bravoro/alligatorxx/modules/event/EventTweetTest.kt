package jp.co.bravoro.alligatorxx.modules.event

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.eventTweets
import stubserver.openEvents

/**
 * An event's tweets: the participants' page's tweet bar sends a tweet, which the server keeps, and the event's tweet
 * tab shows it with the other participants' tweets.
 */
@RunWith(RobolectricTestRunner::class)
class EventTweetTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aTweetSentFromTheEventShowsOnItsTweetTab() {
        server.server.openEvents()
        val activity = enterContents()
        activity.enterEvent()
        activity.waitForText("8.3km")

        val field = activity.textField()
        field.typeText("Bringing lanterns for everyone")
        activity.waitForText("Bringing lanterns for everyone", ::waitFramesUntil)
        // The bar's buttons (icons without a description) follow its field: clear, then send.
        activity.nodes().dropWhile { it.id != field.id }
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }[1].click()
        activity.waitForText(activity.getString(R.string.event_tweet_complete_message), ::waitFramesUntil)
        assertEquals("Bringing lanterns for everyone", server.server.eventTweets(1).last().getString("message"))

        activity.node(activity.getString(R.string.event_tweet)).click()
        // The tab shows the user's own last tweet at once; then the event's tweets from the server, newest first: the
        // user's row (with the profile line), then Hanako's, further down the list.
        activity.waitForText("175cm / 70kg / 28歳", ::waitFramesUntil)
        activity.nodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        activity.waitForText("Meet at the red brick warehouse at nine!", ::waitFramesUntil)
    }
}
