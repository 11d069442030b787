package jp.co.bravoro.alligatorxx.modules.notification

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The notifications page's cases apart from a filled list. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the stub server's HTTPS end (its calls' absolute URLs) is the JDK's
class NotificationListCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anAccountWithoutNotificationsSeesTheEmptyText() {
        val activity = enterContents("hanako@example.com", "river-otter-2026")
        activity.node("通知").click()

        waitUntil { activity.getString(R.string.empty_text) in activity.shownTexts() }
        assertFalse(activity.shownTexts().any { it.startsWith("A message request from") })
    }
}
