/*
 * Logs in through the login screen with the first account of the stub server's accounts file. It
 * then waits until the bottom navigation's badges equal sums taken from that account's data. The
 * expected numbers come from the same file the server serves, so they follow its data.
 */
package jp.co.bravoro.alligatorxx.modules.content

import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitUntil
import org.json.JSONArray
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiStubServer

/**
 * After login, MainActivity's tab badges count what the stub server holds for the account: the notify tab its unread
 * notifications and messages, the media tab its news and video links.
 */
@RunWith(RobolectricTestRunner::class)
class ContentsCountsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun tabBadgesCountTheServersUnreadItems() {
        val account = JSONArray(ApiStubServer.ACCOUNTS_FILE.readText()).getJSONObject(0)
        val data = account.getJSONObject("data")
        val activity = startApp()
        activity.node("メールアドレス").typeText(account.getString("mail"))
        activity.node("パスワード").typeText(account.getString("password"))
        activity.node(activity.getString(R.string.login_button)).click()
        // The MAP text marks that the contents screen has been reached after login.
        waitUntil { "MAP" in activity.shownTexts() }

        val tabs = activity.findViewById<BottomNavigationView>(R.id.content_bottom_navigation)
        // A missing badge, or one that isn't visible, reads as null. A hidden badge therefore
        // never satisfies the waits below.
        fun badge(tab: Int) = tabs.getBadge(tab)?.takeIf { it.isVisible }?.number
        // For example, notification_count 3 and message_count 2 mean the notify badge must read 5.
        waitUntil { badge(R.id.content_notify_nav_graph) == data.getInt("notification_count") + data.getInt("message_count") }
        waitUntil { badge(R.id.content_media_nav_graph) == data.getInt("article_count") + data.getInt("video_link_count") }
    }
}
