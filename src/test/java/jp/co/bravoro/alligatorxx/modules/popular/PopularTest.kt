/*
 * Logs in, opens the drawer's popular ranking and checks that the page shows the server's count
 * and Hanako among the popular accounts.
 */
package jp.co.bravoro.alligatorxx.modules.popular

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The drawer's popular ranking: its international page lists the server's popular accounts with their count
 * (drawer.json).
 */
@RunWith(RobolectricTestRunner::class)
class PopularTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun popularRankingListsTheServersPopularAccounts() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_menu_popular_label)

        // "30" is the count from drawer.json, and waiting for it means the ranking has loaded.
        activity.waitForText("30")
        // Checked once the count shows, so the list has arrived.
        assertTrue("Hanako" in activity.shownTexts())
    }
}
