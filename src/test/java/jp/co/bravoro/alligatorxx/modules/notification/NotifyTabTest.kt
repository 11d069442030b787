package jp.co.bravoro.alligatorxx.modules.notification

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * The contents screen's notify tab: its notifications page, then its talks page, then its footprints page, each from
 * what the server holds.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the stub server's HTTPS end (its calls' absolute URLs) is the JDK's
class NotifyTabTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun notifyTabShowsTheServersNotificationsTalksAndFootprints() {
        val activity = enterContents()
        activity.node("通知").click()

        waitUntil { "A message request from Hanako arrived" in activity.shownTexts() }

        activity.node(activity.getString(R.string.talk)).click()
        waitUntil { "Hanako" in activity.shownTexts() }

        activity.node(activity.getString(R.string.footprint)).click()
        waitUntil { activity.getString(R.string.foot_print_follower) in activity.shownTexts() && "Hanako" in activity.shownTexts() }
    }
}
